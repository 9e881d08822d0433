/*
 * Supplies the Cast framework's options: the receiver app id from a string resource, reconnection
 * enabled, and media options whose notification and expanded controller both open
 * ExpandedControlActivity. The notification offers rewind, play/pause and stop-casting buttons,
 * and its skip step comes from an integer resource.
 */
package jp.co.ixnerex.cencplayerlib.castplayer;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import castres.CastDrawables;
import castres.CastIntegers;
import castres.CastStrings;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    /**
     * Computed once in the constructor and used both as the notification's tap target and as the
     * expanded controller activity.
     */
    private String expandedActivityName;

    // コンストラクタ
    public CastOptionsProvider() {
        Class<ExpandedControlActivity> clazz = ExpandedControlActivity.class;
        expandedActivityName = clazz.getName();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        // Null means no session providers beyond the default Cast one.
        return null;
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // Indices into buttonActions for the compact notification view: 0 is rewind and 1 is
        // play/pause, so stop casting shows only in the expanded view. Each index must stay below
        // the list's size, here 3.
        int[] compatButtonActionsIndices = new int[]{0, 1};
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(expandedActivityName)
                .setActions(buttonActions, compatButtonActionsIndices)
                .setSmallIconDrawableResId(CastDrawables.smallIcon)
                .setSkipStepMs(context.getResources().getInteger(CastIntegers.skipStepMs))
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(expandedActivityName)
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(CastStrings.receiverAppId))
                .setEnableReconnectionService(true)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

}
