/*
 * A title-less activity that shows one single-choice dialog of storage sources and then finishes
 * with a POSITIVE or NEGATIVE result. The DialogController and the DialogHub are each created
 * lazily, guarded by a bit in initFlags. The hub is built with the controller, whose newStation
 * maps dialog id 123 to a DialogStation. Every resume removes and re-shows that dialog, so it is
 * rebuilt from a new StorageRepository. SelectionStation builds the AlertDialog: picking an item
 * only records it in the repository, while cancelling or pressing the negative button reports
 * whether a default index exists, and that boolean picks the result. Pressing back finishes
 * NEGATIVE.
 */
package jp.co.ixnerex.toaster.misc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import analytics.ActivityLifecycle;
import analytics.ActivityTracking;

import app.core.Source;
import app.core.StorageRepository;
import app.core.VideoLoader;

import app.fragment.DialogHubOwnerKt;
import app.fragment.DialogOwner;

import app.resources.ResourceIds;

import dialoghub.ActivityResults;
import dialoghub.DialogHub;
import o3.DialogHubOwner;
import dialoghub.Station;
import dialoghub.StationFactory;

import intents.DialogListeners;

import scala.runtime.AbstractFunction1;
import h6.l_2;
import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import scala.Option;
import scala.PartialFunction;
import scala.Function1;
import scala.Predef$;

import scala.collection.Seq$;
import scala.reflect.ClassTag$;
import scala.runtime.AbstractFunction0;

public class StorageSelectActivity extends Activity
    implements ActivityLifecycle, DialogOwner, DialogHubOwner {

  /**
   * Bit 0x01 marks the controller as built, and bit 0x02 marks the hub as built. Volatile so the
   * unlocked checks in the getters see bits set under the lock.
   */
  private volatile byte initFlags = 0x00;
  private DialogController dialogController;
  private DialogHub dialogHub;

  public StorageSelectActivity() {
    ActivityTracking.onCreate(this);
    DialogHubOwnerKt.initDialogOwner(this);
  }

  private DialogHub createDialogHub() {
    synchronized (this) {
      if ((initFlags & 0x02) == 0) {
        // getDialogController may take the same lock again here; Java monitors are reentrant, so
        // building the hub first also builds the controller without deadlock.
        dialogHub = DialogHub.create(this, getDialogController());
        // The flag is set after the assignment, so getDialogHub never returns an unassigned hub
        // once the bit reads as set.
        initFlags |= 0x02;
      }
    }
    return dialogHub;
  }

  @Override
  public DialogHub getDialogHub() {
    return ((initFlags & 0x02) == 0) ? createDialogHub() : dialogHub;
  }

  private DialogController getDialogController() {
    return ((initFlags & 0x01) == 0) ? createDialogController() : dialogController;
  }

  private DialogController createDialogController() {
    synchronized (this) {
      if ((initFlags & 0x01) == 0) {
        dialogController = new DialogController(this);
        initFlags |= 0x01;
      }
    }
    return dialogController;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    VideoLoader.MODULE$.initialize(this);
    super.onCreate(savedInstanceState);
    // Placed before any content is set, which Android requires for requestWindowFeature.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  public Dialog onCreateDialog(int id) {
    // Dialog creation and preparation go through the hub helpers. The two bridge methods below let
    // those helpers reach Activity's own implementations.
    return DialogHubOwnerKt.onCreateDialogHub(this, id);
  }

  @Override
  public void onPrepareDialog(int id, Dialog dialog) {
    DialogHubOwnerKt.onPrepareDialogHub(this, id, dialog);
  }

  @Override
  public Dialog jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onCreateDialog(int id) {
    return super.onCreateDialog(id);
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onPrepareDialog(int id, Dialog dialog) {
    super.onPrepareDialog(id, dialog);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Because the dialog is removed and shown again, onCreateDialog runs afresh on every resume
    // instead of reusing the cached dialog.
    getDialogController().refreshDialog();
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called; the result is always NEGATIVE on this path.
    ActivityResults.finishWith(this, ActivityResults.NEGATIVE);
  }

  @Override
  public void onStart() {
    ActivityTracking.onStart(this);
  }

  @Override
  public void onStop() {
    ActivityTracking.onStop(this);
  }

  @Override
  public void start() { super.onStart(); }

  @Override
  public void stop() { super.onStop(); }

  public static class DialogController implements StationFactory {

    public final Activity activity;
    private final int dialogId;

    public DialogController(Activity activity) {
      this.activity = activity;
      // The fixed id used by refreshDialog and the only id newStation answers.
      this.dialogId = 123;
    }

    // maps the storage dialog id to its station, anything else falls through
    private PartialFunction<Object, Station> dialogIdMatcher() {
      // A partial function defined only at dialogId. A match yields a new DialogStation; any other
      // id goes to the supplied default function, boxed.
      return new AbstractPartialFunction<Object, Station>(){
        @Override
        public final Object applyOrElse(Object obj, Function1 default_) {
          return applyOrFallback(BoxesRunTime.unboxToInt(obj), default_);
        }

        public final Object applyOrFallback(int dataId, Function1 default_) {
          return (getDialogId() == dataId) ? new DialogStation() : default_.apply(BoxesRunTime.boxToInteger(dataId));
        }

        public final boolean matchesDialogId(int dataId) {
          return getDialogId() == dataId;
        }

        @Override
        public final boolean isDefinedAt(Object obj) {
          return matchesDialogId(BoxesRunTime.unboxToInt(obj));
        }
      };
    }

    public int getDialogId() { return dialogId; }

    /**
     * refresh dialog content
     */
    public void refreshDialog() {
      activity.removeDialog(getDialogId());
      activity.showDialog(getDialogId());
    }

    @Override
    public Station newStation(int dataId) {
      // lift turns an unmatched id into None, and orNull turns that into null. For example,
      // newStation(123) returns a DialogStation, while newStation(5) returns null.
      return (Station) ((Option) dialogIdMatcher().lift().apply(BoxesRunTime.boxToInteger(dataId)))
          .orNull(Predef$.MODULE$.$conforms());
    }

    public class DialogStation implements Station {

      public DialogStation() {}

      @Override
      public Dialog createDialog(Context context) {
        // A new repository is made for each creation, so the list reflects storage state at the
        // moment the dialog is built.
        StorageRepository repository = new StorageRepository(context);
        return new SelectionStation(repository).buildDialog(context, new SelectionCallback());
      }

      private class SelectionCallback extends l_2 {
        @Override
        public final Object apply_2(Object p) {
          onResult(BoxesRunTime.unboxToBoolean(p));
          return BoxedUnit.UNIT;
        }

        public final void onResult(boolean hasUpdate) {
          // true finishes with POSITIVE and false with NEGATIVE, always on the activity held by
          // the owning controller.
          ActivityResults.finishWith(getOwner().activity, hasUpdate ? ActivityResults.POSITIVE : ActivityResults.NEGATIVE);
        }
      }

      public DialogController getOwner() { return DialogController.this; }

    }

  }

  public static class SelectionStation {

    private final StorageRepository host;

    public SelectionStation(StorageRepository repository) {
      this.host = repository;
    }

    public Dialog buildDialog(Context context, Function1<Object, BoxedUnit> callback) {
      // Cancelable, so dismissing the dialog by back or an outside touch goes to OnCancelAction.
      AlertDialog.Builder builder = new AlertDialog.Builder(context)
          .setTitle(ResourceIds.storageSelectTitle)
          .setCancelable(true);
      DialogListeners d = DialogListeners.MODULE$;
      final AlertDialog.Builder base = builder
          .setOnCancelListener(d.cancelListener((scala.Function0) new OnCancelAction(callback)))
          .setNegativeButton(ResourceIds.cancelLabel, d.clickListener((scala.Function0) new NegativeAction(callback)));
      // build dialog
      if (host.hasNoItems()) {
        // no items
        base.setMessage(ResourceIds.noStorageMessage);
      } else {
        // Labels come from each entry's getLabel, in entry order. findDefaultIndex sets the
        // checked row. Tapping a row only calls onItemSelected and does not finish the activity.
        base.setSingleChoiceItems(
            (CharSequence[]) (((scala.collection.Seq) ((scala.collection.TraversableLike) host.getEntries()).map(new SourceTitle(this), Seq$.MODULE$.canBuildFrom()))
                .toArray(ClassTag$.MODULE$.apply(CharSequence.class))),
            host.findDefaultIndex(),
            d.clickListenerWith((Function1) new ItemSelectHandler()));
      }
      return base.create();
    }

    private class OnCancelAction extends AbstractFunction0<Object> {
      private final Function1<Object, BoxedUnit> callback;

      public OnCancelAction(Function1<Object, BoxedUnit> callback) {
        this.callback = callback;
      }

      @Override
      public final Object apply() {
        apply_2();
        return BoxedUnit.UNIT;
      }

      public final void apply_2() { apply$mcV$sp(); }

      @Override
      public void apply$mcV$sp() {
        // Cancel reports through reportHasSelection too, so it can still end POSITIVE.
        reportHasSelection(callback);
      }
    }

    private class NegativeAction extends AbstractFunction0<Object> {
      private final Function1<Object, BoxedUnit> callback;

      public NegativeAction(Function1<Object, BoxedUnit> callback) {
        this.callback = callback;
      }

      @Override
      public final Object apply() {
        apply_2();
        return BoxedUnit.UNIT;
      }

      public final void apply_2() { apply$mcV$sp(); }

      @Override
      public void apply$mcV$sp() {
        // Same report as cancel: the outcome depends only on the repository's default index.
        reportHasSelection(callback);
      }
    }

    private class SourceTitle extends l_2<Source, String> {
      /**
       * The station argument is ignored.
       */
      public SourceTitle(SelectionStation station) {}

      @Override
      public final String apply_2(Source v1) {
        return v1.getLabel();
      }
    }

    private class ItemSelectHandler extends AbstractFunction1<Object, Object> {
      @Override
      public final Object apply(Object v1) {
        // The boxed index is unboxed and then passed through apply$mcVI$sp to onItemSelected.
        handleIndex(BoxesRunTime.unboxToInt(v1));
        return BoxedUnit.UNIT;
      }

      @Override
      public void apply$mcVI$sp(int v1) {
        onItemSelected(v1);
      }

      public final void handleIndex(int index) {
        apply$mcVI$sp(index);
      }
    }

    public final void reportHasSelection(final Function1<Object, BoxedUnit> callback) {
      // A findDefaultIndex of 0 or more sends true, which gives POSITIVE; a value of -1 sends
      // false, which gives NEGATIVE.
      callback.apply(BoxesRunTime.boxToBoolean(host.findDefaultIndex() >= 0));
    }

    public void onItemSelected(int matchedIndex) {
      // Records the choice in the repository; the dialog stays open until it is cancelled or the
      // negative button is pressed.
      host.select(matchedIndex);
    }

  }

}
