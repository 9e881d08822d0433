/*
 * Fixes the download section's title, icon and page fragment for RegisteredSection, as constant
 * resource ids and a class literal.
 */
package app.sections;

import androidx.fragment.app.Fragment;

import app.fragment.RegisteredSection;

/**
 * The download list page (app.offline.SettingsFragment); app.downloads.DownloadTab is its one
 * instance.
 */
public abstract class DownloadSection extends RegisteredSection {
    @Override
    public int getTitleResId() {
        return resources.R.string.section_download;
    }

    @Override
    public int getIconResId() {
        return resources.R.drawable.section_download_icon;
    }

    @Override
    public Class<? extends Fragment> fragment() {
        // Each subclass shows this same fragment unless it overrides the method.
        return app.offline.SettingsFragment.class;
    }
}
