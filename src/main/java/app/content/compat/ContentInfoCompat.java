/*
 * Gives callers one type for committed keyboard content on every API level. The public constructor
 * picks Api25Impl on API 25 (N_MR1) and above; it delegates every call to a real InputContentInfo.
 * Below that level it picks LegacyImpl, which only stores the three values. Every public method
 * forwards to the chosen Impl. wrap adapts an existing platform object, and returns null for null
 * input or on older devices.
 */
package app.content.compat;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoCompat {
    /**
     * Internal strategy interface that hides which implementation backs the wrapper.
     */
    private interface Impl {
        public ClipDescription getDescription();
        public Object getInfo();
        public Uri getLinkUri();
        public Uri getContentUri();
        public void requestPermission();
    }

    private static final class Api25Impl implements Impl {
        final InputContentInfo info;

        Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        /**
         * Casts the given object directly, so anything that is not an InputContentInfo throws
         * ClassCastException.
         */
        Api25Impl(Object inputContentInfo) {
            this.info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Object getInfo() {
            return this.info;
        }
    }

    /**
     * Used below API 25. requestPermission does nothing and getInfo returns null, because there is
     * no platform object to hand out.
     */
    private static final class LegacyImpl implements Impl {
        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        LegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public void requestPermission() {
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Object getInfo() {
            return null;
        }
    }

    private final Impl impl;

    public ContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            this.impl = new LegacyImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Used only by wrap, to wrap an existing Impl without choosing one by API level.
     */
    private ContentInfoCompat(Impl inputContentInfo) {
        this.impl = inputContentInfo;
    }

    /**
     * On API 24 this returns null even for a non-null argument, so callers must handle null on
     * both paths.
     */
    public static ContentInfoCompat wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        return new ContentInfoCompat(new Api25Impl(inputContentInfo));
    }

    public Uri getContentUri() {
        return impl.getContentUri();
    }

    public ClipDescription getDescription() {
        return impl.getDescription();
    }

    public Uri getLinkUri() {
        return impl.getLinkUri();
    }

    public void requestPermission() {
        impl.requestPermission();
    }

    /**
     * Returns the underlying InputContentInfo typed as Object, or null on the legacy path.
     */
    public Object getInfo() {
        return impl.getInfo();
    }
}
