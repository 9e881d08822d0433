/*
 * Singleton that builds a MoviePlayerData from an Intent. It stores the intent and sets mode to 1,
 * then picks a format code from the parsed projection and stereo mode and logs it. The checks run
 * in priority order: a dome-master projection wins over VR180, and the stereo layout counts only
 * when the projection is neither.
 */
package app.evvivel;

import android.content.Intent;

import app.videoplayer.IntentParser;
import app.content.LayoutResources;
import app.content.BaseListFragment;

import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.collection.mutable.StringBuilder;

import app.logging.VrLog;

public final class MovieIntentParser implements Serializable {
    public static MovieIntentParser MODULE$;

    static {
        new MovieIntentParser();
    }

    private MovieIntentParser() {
        MODULE$ = this;
    }

    // 投影方式とステレオ配置から動画フォーマットを決める
    public MoviePlayerData parseIntent(Intent intent) {
        IntentParser.ParsedIntent data = new IntentParser.ParsedIntent(intent);
        MoviePlayerData viewData = new MoviePlayerData();

        viewData.setIntent(intent);

        // This default of 1 remains when no rule below matches, for example when the projection is
        // not a known name and the stereo mode is not top-bottom.
        int format = 1;
        viewData.mode = 1;
        String projection = data.projection;
        LayoutResources layouts = LayoutResources.MODULE$;
        String domeMaster = layouts.nameOf(layouts.DomeMaster());
        // This comparison tolerates null: a null projection matches only when the layout name is
        // also null.
        if (projection == null ? domeMaster == null : projection.equals(domeMaster)) {
            // Dome master is split by domeMode: any nonzero value gives format 4, and zero gives
            // 5.
            format = data.domeMode != 0 ? 4 : 5;
        } else {
            String currentProjection = data.projection;
            String vr180 = layouts.nameOf(layouts.Vr180());
            if (currentProjection == null ? vr180 == null : currentProjection.equals(vr180)) {
                format = 3;
            } else {
                String stereoMode = data.stereoMode;
                BaseListFragment stereoModes = BaseListFragment.MODULE$;
                String topBottom = stereoModes.nameOf(stereoModes.TopBottom());
                if (stereoMode == null ? topBottom == null : stereoMode.equals(topBottom)) {
                    format = 2;
                }
            }
        }
        viewData.type = format;
        VrLog.debug("@@@EvviVelPlayerData::create@@@");
        VrLog.debug(new StringBuilder().append("@@@EvviVelPlayerData@@@movie format = ").append(BoxesRunTime.boxToInteger(viewData.type)).toString());
        return viewData;
    }
}
