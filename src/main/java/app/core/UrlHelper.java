/*
 * Holds app-wide configuration read once from resources and strips a download suffix from URLs.
 * AppConfig.initialize must run before getConfig or stripDownloadSuffix is called, because the
 * instance is null until then. The flags come from boolean string resources, from the application
 * flags and from a few emptiness checks. Several aliases expose the same flags under the names
 * used by the main screen and the download code.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import app.resources.ResourceArrays;
import app.resources.ResourceIds;

public class UrlHelper {
    /**
     * With the skip flag off, everything from the last .download onward is cut: a/b.zip.download
     * becomes a/b.zip, and x.download.download becomes x.download. A URL without the suffix is
     * returned unchanged.
     */
    public static String stripDownloadSuffix(String url) {
        if (getConfig().isSkipDownloadSuffix()) {
            return url;
        }

        int idx = url.lastIndexOf(".download");
        if (idx < 0) {
            return url;
        } else {
            return url.substring(0, idx);
        }
    }

    public static AppConfig getConfig() {
        return AppConfig.instance;
    }

    public static class AppConfig {
        private final int appFlags;
        private final String packageName;
        private final String intentActionPrefix;
        private final boolean enabledPrimary;
        private final boolean enabledCombined;
        private final boolean skipDownloadSuffix;
        private final boolean alternateFeature;
        private final boolean auxiliaryFeature;
        private final boolean resourceIsEmpty;
        private final boolean dependentFeature;
        private final boolean hasSecondaryValue;
        private final boolean noArrayEntries;
        private final boolean extendedFeature;
        private final boolean additionalFeature;
        private final boolean reservedFeature;

        private static AppConfig instance;

        private AppConfig(Context context) {
            ApplicationInfo info = context.getApplicationInfo();
            appFlags = info.flags;

            packageName = context.getPackageName();
            // Package com.example.app gives com.example.app.intent.action.
            intentActionPrefix = packageName + ".intent.action.";

            // Boolean.valueOf gives true only for the text true in any letter case; any other text
            // gives false.
            enabledPrimary = Boolean.valueOf(context.getString(ResourceIds.primaryEnabled));
            // The combined flag can be true only when the primary flag is true.
            enabledCombined = enabledPrimary && Boolean.valueOf(context.getString(ResourceIds.combinedEnabled));
            skipDownloadSuffix = Boolean.valueOf(context.getString(ResourceIds.skipDownloadSuffix));
            alternateFeature = Boolean.valueOf(context.getString(ResourceIds.alternateFeature));
            auxiliaryFeature = Boolean.valueOf(context.getString(ResourceIds.auxiliaryFeature));

            // Only whether the optional value is empty is kept, not the value itself; the
            // secondary value and the entries array below are reduced the same way.
            String resourceString = context.getString(ResourceIds.optionalValue);
            resourceIsEmpty = TextUtils.isEmpty(resourceString);
            // The dependent flag is forced to false while the optional value is empty, whatever
            // its own resource says.
            dependentFeature = !resourceIsEmpty && Boolean.valueOf(context.getString(ResourceIds.dependentFeature));

            String secondaryString = context.getString(ResourceIds.secondaryValue);
            hasSecondaryValue = !TextUtils.isEmpty(secondaryString);

            Resources resources = context.getResources();
            String[] stringArray = resources.getStringArray(ResourceArrays.configuredEntries);
            noArrayEntries = stringArray.length == 0;

            extendedFeature = Boolean.valueOf(context.getString(ResourceIds.extendedFeature));
            additionalFeature = Boolean.valueOf(context.getString(ResourceIds.additionalFeature));
            reservedFeature = Boolean.valueOf(context.getString(ResourceIds.reservedFeature));
        }

        public static void initialize(Context context) {
            // Each call replaces the instance, so the flags reflect the Context passed most
            // recently.
            instance = new AppConfig(context);
        }

        public String getIntentActionPrefix() {
            return intentActionPrefix;
        }

        public int getMaxSize() {
            // 0x1400000 is 20 * 1024 * 1024 = 20,971,520.
            return 0x1400000; // 20MB
        }

        public boolean isResourceEmpty() {
            return resourceIsEmpty;
        }

        public boolean isDebuggable() {
            // Tests the debuggable bit of the application flags captured at construction.
            return (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        public boolean isAuxiliaryFeature() {
            return auxiliaryFeature;
        }

        public boolean isEnabledCombined() {
            return enabledCombined;
        }

        public boolean isEnabledPrimary() {
            return enabledPrimary;
        }

        public boolean hasNoArrayEntries() {
            return noArrayEntries;
        }

        public boolean isDependentFeature() {
            return dependentFeature;
        }

        public boolean isAlternateFeature() {
            return alternateFeature;
        }

        public boolean hasSecondaryValue() {
            return hasSecondaryValue;
        }

        public boolean isSkipDownloadSuffix() {
            return skipDownloadSuffix;
        }

        public boolean isExtendedFeature() {
            return extendedFeature;
        }

        public boolean isAdditionalFeature() {
            return additionalFeature;
        }

        // The names the shell calls these flags by (main screen).
        /** The browser page is left out (drawer and tabs). */
        public boolean isBrowserHidden() { return alternateFeature; }
        /** The library and download pages are left out. */
        public boolean isLibraryHidden() { return auxiliaryFeature; }
        /** The help page is left out. */
        public boolean isHelpHidden() { return extendedFeature; }
        /** The news page is shown: it needs the news value (optionalValue) and its flag. */
        public boolean isNewsEnabled() { return dependentFeature; }
        /**
         * Same flag as isNewsEnabled.
         */
        public boolean isNewsVisible() { return dependentFeature; }
        /** The options menu's optional item is hidden. */
        public boolean hidesOptionalItem() { return additionalFeature; }
        /** The start-up tasks and dialog are suppressed. */
        public boolean isSuppressed() { return reservedFeature; }
        /** The app is set up already (secondaryValue given), so the drawer need not open at start. */
        public boolean isSet() { return hasSecondaryValue; }
        // The names the browser's downloads call.
        /** A platform build downloads files itself (DownloadLauncher) instead of the download page. */
        public boolean isPlatformBuild() { return enabledPrimary; }
        /** A platform build may start such a download. */
        public boolean canLaunch() { return enabledCombined; }
    }
}
