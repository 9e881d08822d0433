package app.browser;

import androidx.fragment.app.Fragment;

import app.fragment.RegisteredSection;

/**
 * The help page (the browser's menu-driven web page, BrowserFragment3); app.browser.HelpTab is its
 * one instance.
 */
public abstract class HelpSection extends RegisteredSection {
    @Override
    public int getTitleResId() {
        return resources.R.string.section_help;
    }

    @Override
    public int getIconResId() {
        return resources.R.drawable.section_help_icon;
    }

    @Override
    public Class<? extends Fragment> fragment() {
        return app.browser.BrowserFragment3.class;
    }
}
