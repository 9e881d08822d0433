/*
 * Builds locale lists on any API level: create wraps a platform LocaleList on API 24 and later,
 * and a legacy implementation below it. get, equals, hashCode and toString delegate to whichever
 * implementation was chosen. parseTag turns a tag into a Locale.
 */
package compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    private static final LocaleListCompat EMPTY;
    private LocaleListImpl mImpl;

    static {
        EMPTY = create();
    }

    private LocaleListCompat(LocaleListImpl impl) {
        this.mImpl = impl;
    }

    public static LocaleListCompat create(Locale... locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(new LocaleList(locales));
        }
        return new LocaleListCompat(new LocaleListLegacy(locales));
    }

    /**
     * Hyphens are tried first, so a tag holding both separators splits on hyphens. At most three
     * parts become language, country and variant; for example "en-US" gives Locale("en", "US"),
     * and a fourth part is dropped.
     */
    static Locale parseTag(String languageTag) {
        if (languageTag.contains("-")) {
            // The -1 limit keeps trailing empty parts, so "en-" gives Locale("en", "").
            String[] elements = languageTag.split("-", -1);
            if (elements.length > 2) {
                return new Locale(elements[0], elements[1], elements[2]);
            }
            if (elements.length > 1) {
                return new Locale(elements[0], elements[1]);
            }
            if (elements.length == 1) {
                return new Locale(elements[0]);
            }
        } else if (languageTag.contains("_")) {
            String[] elements2 = languageTag.split("_", -1);
            if (elements2.length > 2) {
                return new Locale(elements2[0], elements2[1], elements2[2]);
            }
            if (elements2.length > 1) {
                return new Locale(elements2[0], elements2[1]);
            }
            if (elements2.length == 1) {
                return new Locale(elements2[0]);
            }
        } else {
            // A tag without separators, such as "fr", becomes a language-only Locale.
            return new Locale(languageTag);
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + languageTag + "]");
    }

    public static LocaleListCompat wrap(LocaleList locales) {
        return new LocaleListCompat(new LocaleListPlatform(locales));
    }

    public Locale get(int index) {
        return mImpl.get(index);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleListCompat && mImpl.equals(((LocaleListCompat) obj).mImpl);
    }

    @Override
    public int hashCode() {
        return mImpl.hashCode();
    }

    @Override
    public String toString() {
        return mImpl.toString();
    }
}
