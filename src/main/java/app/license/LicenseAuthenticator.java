/*
 * Checks the app's license against a remote endpoint and keeps two flags from the reply.
 * authenticate sends the package name and a device UUID to the configured host; only a 200
 * response with a parseable body can change the flags, which isLicenseValid and isPceAllowed then
 * report.
 */
package app.license;

import android.content.Context;

import app.network.HttpConnection;
import app.network.HttpRequest;
import app.network.UuidProvider;
import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LicenseAuthenticator {
    private Context context;
    /**
     * Both flags start false and are only ever set to true, so a failed or skipped check reports a
     * valid license with PCE allowed.
     */
    private boolean licenseInvalid = false;
    private boolean pceNotUsed = false;

    public LicenseAuthenticator(Context context) {
        this.context = context;
    }

    public void authenticate() {


        Logger.info("AuthLicense authStart come");

        HttpConnection http = new HttpRequest();
        // A host saved under license_check_host in the default preferences overrides the string
        // resource of the same name.
        http.setHost(android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("license_check_host", context.getString(app.R.string.license_check_host)));
        http.setPath("/api/license/auth_check?app_os=2"
                + "&app_code=" + context.getPackageName()
                + "&uuid=" + new UuidProvider(context).getUuid());

        Logger.info("AuthLicense authPackage=" + context.getPackageName());

        HttpConnection.ResultSet rs = http.execute();

        if (rs.getStatusCode() == 200) {


            try {
                JSONObject resJson = new JSONObject(rs.getBody());

                Logger.info("AuthLicense result " + rs.getBody());

                // params must be present even though only result.body is read; if any key is
                // missing, JSONException skips both flag updates.
                JSONObject paramsJSON = resJson.getJSONObject("params");
                JSONObject resultJSON = resJson.getJSONObject("result");

                JSONObject bodyJSON = resultJSON.getJSONObject("body");
                int invalidate = bodyJSON.getInt("invalidate");
                int pceNotUse = bodyJSON.getInt("pce_not_use");


                // if the value is 1 then it is invalid
                if (invalidate == 1) {
                    // Only exactly 1 counts, so a value such as 2 leaves the license valid.
                    Logger.info("AuthLicense License NG!");
                    this.licenseInvalid = true;
                }

                // a positive value means PCE is not to be used
                if (pceNotUse > 0) {
                    Logger.info("AuthLicense PCE NG!");
                    this.pceNotUsed = true;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    public boolean isPceAllowed() {
        return ! this.pceNotUsed;
    }

    public boolean isLicenseValid() {
        return ! this.licenseInvalid;
    }
}
