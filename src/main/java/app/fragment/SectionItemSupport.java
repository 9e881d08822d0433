package app.fragment;

/** FragmentFactory under another name. */
public abstract class SectionItemSupport extends FragmentFactory {
}
