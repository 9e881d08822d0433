package state;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Extra storage root paths the app knows besides the external files dirs. None are configured,
 * so the list is empty unless init is given a context that names some (it names none).
 */
public final class AppState {
    private static final List<String> roots = new ArrayList<String>();

    private AppState() {
    }

    public static void init(Context context) {
    }

    public static List<String> getApp() {
        return roots;
    }
}
