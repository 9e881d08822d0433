/*
 * Static helpers that act on a PlayerController's optional current player and its lastUpdate
 * timestamp. reset clears both, and setCurrent stores a player. stopAll and resumeAll apply
 * StopAction or PlayAction to the held player, if there is one. shouldUpdate reports whether at
 * least 500 ms have passed since lastUpdate. seekBy moves by an offset within zero and the
 * duration, and stamps lastUpdate.
 */
package app.ui;

import jp.dalrezo.sdk.player.MediaPlayer2;

import scala.Option;
import scala.None$;
import scala.Some;

@SuppressWarnings("unchecked")
public abstract class PlayerControls {
    public static void reset(PlayerController player) {
        player.setListeners((Option) None$.MODULE$);
        player.setLastUpdate(0L);
    }

    public static boolean shouldUpdate(PlayerController player) {
        // For example, with lastUpdate at 1000, a clock of 1400 gives 900 >= 1000, which is false,
        // and a clock of 1500 gives true. After reset sets lastUpdate to 0, the check passes.
        return (System.currentTimeMillis() - 500L) >= player.getLastUpdate();
    }

    public static void stopAll(PlayerController player) {
        // When no player is held the Option is None, and foreach does nothing.
        player.getListeners().foreach(new StopAction(player));
    }

    public static void seekBy(PlayerController player, int by, MediaPlayer2 mediaPlayer) {
        // An inactive controller skips everything, including the lastUpdate stamp.
        if (player.isActive()) {
            long pos = mediaPlayer.getPosition() + by;
            long dur = mediaPlayer.getDuration();

            // A target of exactly 0 or the duration seeks there directly and refreshes lastUpdate.
            // Overshoots are clamped: position 9000, by 5000, duration 10000 gives 14000, so it
            // seeks to 10000.
            if (pos == 0 || pos == dur) {
                player.setLastUpdate(System.currentTimeMillis());
                mediaPlayer.seekTo((int) pos);
                return;
            }

            player.setLastUpdate(System.currentTimeMillis());

            // Undershoot is clamped as well: position 2000 with by -5000 gives -3000, so the call
            // seeks to 0.
            if (pos > dur) mediaPlayer.seekTo((int) dur);
            else if (pos < 0) mediaPlayer.seekTo(0);
            else mediaPlayer.seekTo((int) pos);
        }
    }

    public static void resumeAll(PlayerController player) {
        // Applies PlayAction to the held player, if there is one.
        player.getListeners().foreach(new PlayAction(player));
    }

    public static void setCurrent(PlayerController player, MediaPlayer2 current) {
        player.setListeners(new Some<MediaPlayer2>(current));
    }
}
