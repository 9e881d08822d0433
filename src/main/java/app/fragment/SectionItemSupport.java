package app.fragment;

/** FragmentFactory under the name the web pages' creators call. */
public abstract class SectionItemSupport extends FragmentFactory {
}
