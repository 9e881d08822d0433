package useragent;

import android.app.Application;

/** The application's agent key (the CENC player library's name for the app in a user agent). */
public final class UserAgentProvider {
    private static UserAgentProvider instance;
    private final String agentKey;

    private UserAgentProvider(Application application) {
        this.agentKey = app.useragent.UserAgentInfo.forContext(application).getValue();
    }

    public static synchronized UserAgentProvider getInstance(Application application) {
        if (instance == null)
            instance = new UserAgentProvider(application);
        return instance;
    }

    public String getAgentKey() {
        return agentKey;
    }
}
