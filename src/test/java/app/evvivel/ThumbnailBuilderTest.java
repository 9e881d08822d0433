/*
 * Checks the download thumbnail. TruncatedTextBuilder cuts a label to a byte budget in a given
 * charset without splitting characters, and ThumbnailBuilder renders a square bitmap from a wide
 * frame and a DownloadItem.
 */
package app.evvivel;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.nio.charset.StandardCharsets;

import app.details.DownloadItem;
import app.details.FileSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scala.runtime.NonLocalReturnControl;

/** The download thumbnail: a square image with the label cut to a UTF-8 byte budget. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailBuilderTest {

    /**
     * apply can end in two ways. It can return a value, or it can throw Scala's
     * NonLocalReturnControl, whose key must be the marker passed in and whose value is the cut
     * string. Any other throwable fails on the cast.
     */
    private static String cut(String text, int maxBytes) {
        Object marker = new Object();
        try {
            return new TruncatedTextBuilder(text, StandardCharsets.UTF_8, maxBytes, marker).apply();
        } catch (Throwable thrown) {
            NonLocalReturnControl<?> stop = (NonLocalReturnControl<?>) thrown;
            assertSame(marker, stop.key());
            return (String) stop.value();
        }
    }

    @Test
    public void labelIsCutToTheByteBudgetAndTheThumbnailIsSquare() {
        assertEquals("abc", cut("abc", 10));
        // "abc" is 3 bytes, so a budget of 2 keeps "ab".
        assertEquals("ab", cut("abc", 2));
        // Each hiragana is 3 bytes in UTF-8. A budget of 7 fits two of them (6 bytes), and the
        // third would make 9, so the cut lands on a character boundary.
        assertEquals("\u3042\u3044", cut("\u3042\u3044\u3046", 7));

        Context context = RuntimeEnvironment.getApplication();
        DownloadItem item = new DownloadItem();
        item.setLabel("Movie");
        // The session has no summary, no option values and nulls elsewhere; only the label feeds
        // the thumbnail.
        item.setSession(new FileSession(new File("movie.wsdcf"), new app.details.SummaryText((scala.Option) scala.None$.MODULE$, null), (scala.Option) scala.None$.MODULE$, null));
        Bitmap frame = Bitmap.createBitmap(1024, 512, Bitmap.Config.ARGB_8888);
        Bitmap thumb = ThumbnailBuilder.MODULE$.renderThumbnail(frame, item, context);
        // A 1024 by 512 frame gives a 512 by 512 thumbnail, square with the frame's height as its
        // side.
        assertEquals(512, thumb.getWidth());
        assertEquals(512, thumb.getHeight());
    }
}
