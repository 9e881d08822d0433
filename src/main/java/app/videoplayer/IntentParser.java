package app.videoplayer;

import android.content.Intent;

/**
 * Reads the playback extras of an intent that starts a player: the source and start position,
 * rights handling (persistent rights, attach on open), what follows completion (next intent,
 * finish), and for VR movies the projection, dome mode and stereo layout.
 */
public final class IntentParser {
    public static final String EXTRA_SOURCE = "playback_source";
    public static final String EXTRA_START = "playback_start";
    public static final String EXTRA_PERSISTENT_RIGHTS = "persistent_rights";
    public static final String EXTRA_ATTACH_ON_OPEN = "attach_on_open";
    public static final String EXTRA_NEXT_INTENT = "next_intent";
    public static final String EXTRA_FINISH_ON_COMPLETION = "finish_on_completion";
    public static final String EXTRA_PROJECTION = "projection";
    public static final String EXTRA_DOME_MODE = "dome_mode";
    public static final String EXTRA_STEREO_MODE = "stereo_mode";

    private IntentParser() {
    }

    public static final class ParsedIntent {
        public final String playbackSource;
        public final int playbackStart;
        public final boolean persistentRights;
        public final boolean attachOnOpen;
        public final Intent nextIntent;
        public final boolean finishOnCompletion;
        public final String projection;
        public final int domeMode;
        public final String stereoMode;

        public ParsedIntent(Intent intent) {
            this.playbackSource = intent.getStringExtra(EXTRA_SOURCE);
            this.playbackStart = intent.getIntExtra(EXTRA_START, 0);
            this.persistentRights = intent.getBooleanExtra(EXTRA_PERSISTENT_RIGHTS, true);
            this.attachOnOpen = intent.getBooleanExtra(EXTRA_ATTACH_ON_OPEN, false);
            this.nextIntent = intent.getParcelableExtra(EXTRA_NEXT_INTENT);
            this.finishOnCompletion = intent.getBooleanExtra(EXTRA_FINISH_ON_COMPLETION, true);
            this.projection = intent.getStringExtra(EXTRA_PROJECTION);
            this.domeMode = intent.getIntExtra(EXTRA_DOME_MODE, 0);
            this.stereoMode = intent.getStringExtra(EXTRA_STEREO_MODE);
        }
    }
}
