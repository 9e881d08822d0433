package app.web;

import android.content.Context;

import app.useragent.UserAgentInfo;

/** The app's user-agent token (app.useragent.UserAgentInfo under the name AppInfoProvider uses). */
public final class UserAgentSource {
    private final UserAgentInfo info;

    private UserAgentSource(UserAgentInfo info) {
        this.info = info;
    }

    public static UserAgentSource of(Context context) {
        return new UserAgentSource(UserAgentInfo.forContext(context));
    }

    public String userAgent() {
        return info.getValue();
    }
}
