/*
 * Builds VIEW intents with the projection, dome-mode and stereo extras and parses them with
 * MovieIntentParser. Each parse must return mode 1 with the same intent, and the movie type code
 * comes from the combination of extras.
 */
package app.evvivel;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import app.videoplayer.IntentParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VR intent's projection and stereo extras give the player's movie format. */
@RunWith(RobolectricTestRunner.class)
public class MovieIntentParserTest {
    /**
     * Projection and stereo extras are added only when non-null, while the dome mode is always
     * put. Every parse is checked for mode 1 and the same intent before the type is returned.
     */
    private static int format(String projection, int domeMode, String stereo) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/movie.mp4"));
        if (projection != null) intent.putExtra(IntentParser.EXTRA_PROJECTION, projection);
        intent.putExtra(IntentParser.EXTRA_DOME_MODE, domeMode);
        if (stereo != null) intent.putExtra(IntentParser.EXTRA_STEREO_MODE, stereo);
        MoviePlayerData data = MovieIntentParser.MODULE$.parseIntent(intent);
        assertEquals(1, data.mode);
        assertSame(intent, data.getIntent());
        return data.type;
    }

    @Test
    public void projectionAndStereoPickTheFormat() {
        // dome_master with dome mode 1 gives 4, and with mode 0 and top_bottom gives 5. vr180
        // gives 3, equirectangular top_bottom gives 2, and mono or no extras give 1.
        assertEquals(4, format("dome_master", 1, null));
        assertEquals(5, format("dome_master", 0, "top_bottom"));
        assertEquals(3, format("vr180", 0, "top_bottom"));
        assertEquals(2, format("equirectangular", 0, "top_bottom"));
        assertEquals(1, format("equirectangular", 0, "mono"));
        assertEquals(1, format(null, 0, null));
    }
}
