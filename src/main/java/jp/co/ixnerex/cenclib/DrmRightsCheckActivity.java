package jp.co.ixnerex.cenclib;

import app.rights.browser.WebViewActivity;

/** The rights-acquisition browser under the name the player screen starts it by. */
public class DrmRightsCheckActivity extends WebViewActivity {
}
