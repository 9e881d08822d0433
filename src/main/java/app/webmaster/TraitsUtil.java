/*
 * Default bodies for WebMaster.Traits. They set the section name to ViewInfo's default, look up an
 * item by id in SectionRegistry under that section, and build a FragmentCreator for an id.
 */
package app.webmaster;

import app.fragment.SectionRegistry;

import scala.Option;

public abstract class TraitsUtil {

    public static void initSectionName(WebMaster.Traits traits) {
        traits.jp$co$ixnerex$toaster$general$webwins$WebMaster$Traits$_setter_$sectionName_$eq(
                ViewInfo.MODULE$.defaultSectionName());
    }

    public static Option lookupPage(WebMaster.Traits traits, int n) {
        return SectionRegistry.MODULE$.findItem(n, traits.sectionName());
    }

    public static app.fragment.SectionItem newCreator(WebMaster.Traits traits, int n) {
        return new FragmentCreator(traits, n);
    }
}
