/*
 * Static helpers tying a SectionHub to the shared AutoSection: initSection gives it the shared
 * name, and indexOfItem gives its 1-based position, or 0 when absent.
 */
package app.fragment;

public abstract class SectionHelpersKt {
    public static void initSection(SectionHub sectionHub) {
        sectionHub.setSectionName(AutoSection.MODULE$.getSectionName());
    }

    public static final int indexOfItem(SectionHub sectionHub) {
        return AutoSection.MODULE$.indexOfCreator(sectionHub);
    }
}
