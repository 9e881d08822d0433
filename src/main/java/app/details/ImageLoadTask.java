/*
 * Base for background tasks that take a FileSession and produce a Drawable. Subclasses do the
 * loading, and onPostExecute puts the result into the ImageView given at construction.
 */
package app.details;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageLoadTask extends jp.co.ixnerex.toolbox.os.SimpleAsyncTask<FileSession, scala.runtime.BoxedUnit, Drawable> {

    public ImageView targetView() { return imageView; }

    @Override
    public void onPostExecute(Drawable drawable) {
        targetView().setImageDrawable(drawable);
    }

    public ImageLoadTask(final ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    private final ImageView imageView;
}
