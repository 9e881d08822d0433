package media;

import android.app.Application;

/**
 * The Application base the cast player's application class extends (CastApplicationHelper);
 * it adds nothing the app calls beyond the Application lifecycle.
 */
public class MediaRegistry extends Application {
}
