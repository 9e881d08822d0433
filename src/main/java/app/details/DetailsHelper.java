/*
 * Static helpers behind DetailsSubject: one stores a start-player click listener built from a
 * StartPlayerAction, one creates the subject's FileSession through FileSessionFactory, and one
 * passes the subject's context and file to PlayerLauncher.
 */
package app.details;

import player.PlayerLauncher;
import view.touch.ClickListeners;

/**
 * This class contains static methods for use of the DetailsSubject trait.
 */
public abstract class DetailsHelper {
    public static void attachStartPlayer(DetailsSubject subject) {
        subject.jp$co$ixnerex$toaster$content$DetailsSubject$_setter_$startPlayer_onClick_$eq(ClickListeners.MODULE$.createClickListener((scala.Function0) new StartPlayerAction(subject)));
    }

    public static FileSession createContentInfo(DetailsSubject subject) {
        return new FileSessionFactory(subject.context()).createSession(subject.dataFile());
    }

    public static void launchPlayer(DetailsSubject subject) {
        PlayerLauncher.MODULE$.launch(subject.context(), subject.dataFile());
    }
}
