/*
 * Gives an empty implementation of every SessionManagerListener method for CastSession, so
 * subclasses such as CastManager's anonymous listener override only the events they handle and can
 * call super.
 */
package app.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Also used directly as CastManager's default sessionListener; registering that instance reacts to
 * no event.
 */
public class CastSessionListener implements SessionManagerListener<CastSession> {
    @Override
    public void onSessionEnded(CastSession session, int error) {

    }

    @Override
    public void onSessionEnding(CastSession session) {

    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {

    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {

    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {

    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {

    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {

    }

    @Override
    public void onSessionStarting(CastSession session) {

    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {

    }
}
