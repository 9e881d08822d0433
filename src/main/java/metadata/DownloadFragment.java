/*
 * Acts as a command-bus target with no observers of its own. Its partial function accepts only the
 * three download signal types, takes the URL each one carries and hands it to OfflineHub together
 * with the host activity.
 */
package metadata;

import androidx.fragment.app.Fragment;

import android.net.Uri;

import app.download.DownloadSignals;
import app.logging.FragmentLogger;

import j4.CmdMsgTarget;
import j4.CmdMsgTargetKt;

import jp.co.ixnerex.cencplayerlib.offline.OfflineHub;

import scala.Option;
import scala.PartialFunction;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxedUnit;

/**
 * The main activity's headless download hub: the command bus hands it the download signals
 * (enter, fancy, offline). It hands each one's URL to OfflineHub, which loads
 * its request and passes it on to the offline controller (OfflineFragment).
 */
public class DownloadFragment extends Fragment implements CmdMsgTarget {
    public static final String TAG = "DownloadFragment";

    @Override
    @SuppressWarnings("unchecked")
    public Seq<CmdMsgTarget> observers() {
        // An empty sequence: this target forwards messages to no other target.
        return (Seq) Nil$.MODULE$;
    }

    @Override
    public PartialFunction onCmdMsg() {
        return new AbstractPartialFunction<Object, Object>() {
            @Override
            public boolean isDefinedAt(Object msg) {
                // Only these three signal classes are handled; applyOrElse passes any other
                // message to the caller's fallback.
                return msg instanceof DownloadSignals.EnterDownloadSignal
                        || msg instanceof DownloadSignals.FancyDownloadSignal
                        || msg instanceof DownloadSignals.OfflineSignal;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <A1, B1> B1 applyOrElse(A1 msg, scala.Function1<A1, B1> otherwise) {
                if (!isDefinedAt(msg)) return otherwise.apply(msg);
                FragmentLogger.create(TAG, DownloadFragment.this).debug("download signal: " + msg.getClass().getSimpleName());
                // Each signal type has its own getUrl, so the URL is picked by type. The last
                // branch must be an OfflineSignal, since isDefinedAt has already passed.
                String url = msg instanceof DownloadSignals.EnterDownloadSignal ? ((DownloadSignals.EnterDownloadSignal) msg).getUrl()
                        : msg instanceof DownloadSignals.FancyDownloadSignal ? ((DownloadSignals.FancyDownloadSignal) msg).getUrl()
                        : ((DownloadSignals.OfflineSignal) msg).getUrl();
                // A detached fragment has no activity, and in that case the signal is dropped. The
                // same string is passed both raw and as a parsed Uri.
                if (getActivity() != null) OfflineHub.startLoad(getActivity(), url, Uri.parse(url));
                // Returning Unit marks the message as handled for the partial function's caller.
                return (B1) BoxedUnit.UNIT;
            }
        };
    }

    @Override
    public Option<Object> sendCmdMsg(Object msg) {
        // Sending is delegated to the shared CmdMsgTargetKt helper.
        return CmdMsgTargetKt.sendCmdMsg(this, msg);
    }
}
