package useragent;

import android.app.Application;

import java.util.Map;
import java.util.TreeMap;

/**
 * The CENC player library's user agent: the WebView's own agent, then the app's agent key, then
 * each parameter as "name/value".
 */
public class UserAgentBuilder {
    private final String agentKey;

    public UserAgentBuilder(Application application, String agentKey) {
        this.agentKey = agentKey;
    }

    public String build(String userAgent, String extra, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(new app.useragent.UserAgentBuilder(null, agentKey).build(userAgent));
        if (extra != null && !extra.isEmpty())
            sb.append(' ').append(extra);
        if (params != null)
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet())
                sb.append(' ').append(e.getKey()).append('/').append(e.getValue());
        return sb.toString();
    }
}
