/*
 * Holds one textured sphere, built around the origin from the panorama image, inside a Some so
 * each hook can apply an action through Option.foreach. onAttach adds the sphere to the host's VR
 * device, onShow deactivates it, and onPause and onResume both activate it. onModeChanged, onReset
 * and onHide forward to SceneLayerDefaults, whose bodies are empty.
 */
package app.menu;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.logging.DrawableIds;
import app.vr.view.DefaultViewController;

import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option;
import scala.Predef$;
import scala.Some;
import scala.reflect.ClassTag$;

import app.license.TexturedSphere;

/**
 * モデルのレイヤー実装
 */
public class ModelListLayer implements SceneLayer {
    public final DefaultViewController host;
    private final Context context;
    /**
     * Always a Some here, so foreach runs its action exactly once, on the sphere.
     */
    private final Option<TexturedSphere> models;

    public ModelListLayer(DefaultViewController host) {
        this.host = host;
        SceneLayerDefaults.init(this);
        this.context = this.host.getActivity().getApplicationContext();
        // The centre (0, 0, 0) goes through scala.Array.apply with a Float class tag, giving a
        // float[] of the same three values; 10500, the bitmap, 1 and 0 are passed to the sphere as
        // given.
        this.models = new Some<>(new TexturedSphere(getContext(), (float[]) scala.Array$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[]{0.0f, 0.0f, 0.0f}), ClassTag$.MODULE$.Float()), 10500.0f, BitmapFactory.decodeResource(getContext().getResources(), DrawableIds.panoramaImage), 1, 0.0f));
    }

    private Context getContext() {
        return this.context;
    }

    private Option<TexturedSphere> getModels() {
        return this.models;
    }

    @Override
    public void onModeChanged(scala.Enumeration.Value mode) {
        SceneLayerDefaults.modeChanged(this, mode);
    }

    @Override
    public void onReset() {
        SceneLayerDefaults.reset(this);
    }

    @Override
    public void onShow() {
        // Local function object: apply_2 casts its argument to TexturedSphere and deactivates it,
        // so onShow leaves the sphere inactive.
        final class ShowModels extends h6.l_2 implements Serializable {
            public ShowModels(ModelListLayer outer) {
            }

            @Override
            public final Object apply_2(Object A1) {
                applyModel((TexturedSphere) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyModel(TexturedSphere gameModel) {
                gameModel.deactivate();
            }
        }
        getModels().foreach(new ShowModels(this));
    }

    @Override
    public void onHide() {
        SceneLayerDefaults.hide(this);
    }

    @Override
    public void onPause() {
        // onPause activates the sphere, the same action onResume performs below.
        final class PauseModels extends h6.l_2 implements Serializable {
            public PauseModels(ModelListLayer outer) {
            }

            @Override
            public final Object apply_2(Object A1) {
                applyModel((TexturedSphere) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyModel(TexturedSphere gameModel) {
                gameModel.activate();
            }
        }
        getModels().foreach(new PauseModels(this));
    }

    @Override
    public void onAttach() {
        // Unlike the other local classes, this one takes no constructor argument; it reads the
        // host through ModelListLayer.this.
        final class AttachModels extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyModel((TexturedSphere) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyModel(TexturedSphere gameModel) {
                ModelListLayer.this.host.getVrDevice().addModel(gameModel);
            }
        }
        getModels().foreach(new AttachModels());
    }

    @Override
    public void onResume() {
        final class ResumeModels extends h6.l_2 implements Serializable {
            public ResumeModels(ModelListLayer outer) {
            }

            @Override
            public final Object apply_2(Object A1) {
                applyModel((TexturedSphere) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyModel(TexturedSphere gameModel) {
                gameModel.activate();
            }
        }
        getModels().foreach(new ResumeModels(this));
    }
}
