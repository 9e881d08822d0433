package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;

import java.io.File;

/**
 * Where offline licences are asked of the WSDRM rights SDK. The SDK is closed; its stand-in
 * (the DRM area's) refuses every licence, so this refuses too.
 */
final class RightsGate {
    private RightsGate() {}

    /** null when the licence is granted, else the reason it is not. */
    static String requestLicense(Context context, File contentDir) {
        return "The licence server refused the licence.";
    }
}
