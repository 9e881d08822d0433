package web;

import android.os.Bundle;

import app.dialog2.DialogHosts;

/**
 * Bodies of ProgressChromeClient.ActionBarActivityMixin. The progress feature the trait asked
 * for is gone from the framework (appcompat draws no window progress), so its create and
 * post-create steps only pass on along the chain.
 */
public class WebActivityMixin {
    protected WebActivityMixin() {
    }

    public static void init(DialogHosts.DialogHost host) {
    }

    public static void onCreate(DialogHosts.DialogHost host, Bundle state) {
        host.jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onCreate(state);
    }

    public static void onPostCreate(DialogHosts.DialogHost host, Bundle state) {
        host.jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onPostCreate(state);
    }
}
