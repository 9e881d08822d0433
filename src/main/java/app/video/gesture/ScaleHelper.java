/*
 * Static scale logic for a GestureVideoView. setup installs a GestureListener, starts in FitScale
 * and enables gestures. buildScaleTypeStream maps the three scale menu ids to scale types.
 * observeScaleType chains that map into ScaleTypeApplier, and updateMenu walks the same map to set
 * each item's visibility. applyScaleType stores the new type and requests a layout, so the view is
 * measured again.
 */
package app.video.gesture;

import android.view.Menu;
import android.view.View;

import app.resources.MenuIds;

import scala.runtime.BoxesRunTime;

import scala.PartialFunction;
import scala.Predef$;
import scala.Tuple2;
import scala.Predef.ArrowAssoc$;

import scala.collection.generic.GenMapFactory;

import scala.collection.immutable.Map;

public abstract class ScaleHelper {
    public static void setup(GestureVideoView view) {
        view.setGestureListener(new GestureListener(view));
        view.setScaleType(ScaleHost.FitScale.MODULE$);
        view.setGesturesEnabled(true);
    }


    /**
     * FitScale toggles to FillScale; any other value, including OriginalScale and null, toggles to
     * FitScale.
     */
    private static ScaleHost.ScaleType toggleScaleType(GestureVideoView view, ScaleHost.ScaleType currentScaleType) {
        return ScaleHost.FitScale.MODULE$.equals(currentScaleType)
                ? (ScaleHost.ScaleType)ScaleHost.FillScale.MODULE$
                : (ScaleHost.ScaleType)ScaleHost.FitScale.MODULE$;
    }

    /**
     * Reads getScaleTypeValue, not getScaleType.
     */
    public static ScaleHost.ScaleType getScaleTypeOf(GestureVideoView view) {
        return view.getScaleTypeValue();
    }

    public static void applyScaleType(GestureVideoView view, ScaleHost.ScaleType scaleType) {
        view.setScaleType(scaleType);
        View layoutView = (View) view;
        // Without a new layout pass, the stored type would not change the view's size until
        // something else triggered a measure.
        layoutView.requestLayout();
    }

    public static PartialFunction observeScaleType(GestureVideoView view) {
        // The map acts as a partial function from menu id to scale type. andThen yields one that
        // is defined only at the three ids and, for example, turns the fill id into FillScale,
        // applied only in fullscreen.
        return buildScaleTypeStream(view).andThen(new ScaleTypeApplier(view));
    }

    public static void updateMenu(GestureVideoView view, Menu menu) {
        // The current type is read once and shared by every item's visibility check.
        ScaleHost.ScaleType currentScaleType = view.getScaleType();
        buildScaleTypeStream(view)
                .withFilter(new NonNullFilter(view))
                .foreach(new MenuVisibilityUpdater(view, currentScaleType, menu));
    }

    // Pairs each scale menu item id with the scale type it selects
    private static Map buildScaleTypeStream(GestureVideoView view) {
        Predef$ contextOptions = Predef$.MODULE$;
        GenMapFactory streamBuilder = contextOptions.Map();
        // The switch entry is computed from the scale type at build time, so the map is rebuilt on
        // every call. With FillScale current, the switch id maps to FitScale.
        Tuple2[] options = new Tuple2[]{
                ArrowAssoc$.MODULE$.$minus$greater$extension(
                        contextOptions.ArrowAssoc(BoxesRunTime.boxToInteger(MenuIds.fitScaleItem)),
                        ScaleHost.FitScale.MODULE$),
                ArrowAssoc$.MODULE$.$minus$greater$extension(
                        contextOptions.ArrowAssoc(BoxesRunTime.boxToInteger(MenuIds.fillScaleItem)),
                        ScaleHost.FillScale.MODULE$),
                ArrowAssoc$.MODULE$.$minus$greater$extension(
                        contextOptions.ArrowAssoc(BoxesRunTime.boxToInteger(MenuIds.switchScaleItem)),
                        toggleScaleType(view, view.getScaleType()))
        };
        return ((Map) streamBuilder.apply(contextOptions.wrapRefArray(options)));
    }

    public static void refreshScaleType(GestureVideoView view) {
        // Outside fullscreen the scale type is left as it is.
        if (view.isFullscreen()) {
            applyScaleType(view, toggleScaleType(view, view.getScaleType()));
        }
    }
}
