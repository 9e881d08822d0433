package app.web;

import android.content.Context;

import app.useragent.UserAgentBuilder;

/** A WebView user agent: the base agent with the app's token (app.useragent.UserAgentBuilder), then extra. */
public final class UrlBuilder {
    private final UserAgentBuilder builder;

    public UrlBuilder(Context context, String appAgent) {
        this.builder = new UserAgentBuilder(context, appAgent);
    }

    public String build(String baseAgent, String extra) {
        return builder.build(baseAgent) + extra;
    }
}
