/*
 * Drives an overlay of eleven control buttons for a media player in a VR view. play() builds a
 * MenuButton for each entry of movies and stores it in models under its button id. addListener
 * then hands every model to a ButtonDispatcher, whose actions call back into pauseVideos,
 * resumeVideos, seek, adjustVolume, close and enableVrView. show() reveals the buttons and arms a
 * ten-second Handler timer, which seek, adjustVolume and show restart; when the timer fires,
 * closeOnTimeout hides the buttons.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import app.logging.Drawables;
import app.logging.VrLog;
import app.menu.PanelLayout;
import app.menu.SceneLayer;
import app.menu.SceneLayerDefaults;
import app.vr.view.VrViewController2;
import jp.dalrezo.sdk.player.MediaPlayer2;
import app.license.MenuButton;

import scala.reflect.ClassTag$;

import java.io.Serializable;

import scala.collection.Seq$;
import scala.collection.Seq;

import scala.Enumeration;
import scala.Option;
import scala.Predef$;
import scala.Product;
import scala.Product$class;
import scala.collection.Iterator;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;
import scala.runtime.IntRef;
import scala.runtime.ObjectRef;
import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;
import scala.runtime.VolatileByteRef;

import scala.collection.mutable.ArrayBuffer;
import scala.collection.mutable.Map$;
import scala.collection.mutable.Map;
import scala.collection.mutable.ArrayBuffer$;

public class VrController implements PlayerController, SceneLayer {
	/**
	 * Holds at most one player, set through setListeners. Per-player steps run via Option.foreach,
	 * so with None they are skipped, along with the button swaps placed inside them.
	 */
	private Option<MediaPlayer2> players;
	private long position;

	public final VrViewController2 host;

	/**
	 * Any message this handler gets hides the controls through closeOnTimeout; only code 1 is ever
	 * posted, by resetTimer.
	 */
	private final Handler handler;
	private final ArrayBuffer<MovieModelParam> movies;
	/**
	 * Empty until play() fills it. getModels().apply on a missing id throws
	 * NoSuchElementException, so adjustVolume, show and the Play/Stop swaps need play() to have
	 * run first.
	 */
	private final Map<Enumeration.Value, MovieControllerModel> models;


	public VrController(
		final VrViewController2 host) {

		this.host = host;

		PlayerControls.reset(this);
		SceneLayerDefaults.init(this);

		// The no-argument Handler binds to the Looper of the thread that constructs it, so the
		// controller must be built on a thread that has one, and the timeout runs on that thread.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				closeOnTimeout();
			}
		};

		// Positions are (x, y, z), with z taken from PanelLayout.getBackZ(). Play and Stop share
		// (0, -1000), so the code keeps only one of them visible; the seek buttons flank them on
		// that row at x = ±750 and ±1500.
		this.movies =
			ArrayBuffer$.MODULE$.apply(
				Predef$.MODULE$.wrapRefArray(new MovieModelParam[] {
					new MovieModelParam(
						ControlIds.MODULE$.Center(),
						Drawables.center,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { 0.0f, 0.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.Play(),
						Drawables.play,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { 0.0f, -1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.Stop(),
						Drawables.stop,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { 0.0f, -1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.After30(),
						Drawables.after30,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { 750.0f, -1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.Before30(),
						Drawables.before30,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { -750.0f, -1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.After60(),
						Drawables.after60,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { 1500.0f, -1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.Before60(),
						Drawables.before60,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { -1500.0f, -1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.Close(),
						Drawables.close,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { -750.0f, 1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.VrMode(),
						Drawables.vrMode,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { 750.0f, 1000.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.VolumeUp(),
						Drawables.volumeUp,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { -2500.0f, -250.0f, PanelLayout.MODULE$.getBackZ() }))),
					new MovieModelParam(
						ControlIds.MODULE$.VolumeDown(),
						Drawables.volumeDown,
						Seq$.MODULE$.apply(Predef$.MODULE$.wrapFloatArray(new float[] { -2500.0f, -1000.0f, PanelLayout.MODULE$.getBackZ() })))
				}));


		this.models = (Map<Enumeration.Value, MovieControllerModel>)
			Map$.MODULE$.apply(
				(Seq) Nil$.MODULE$);

	}

	// bit 2 of bitmap$0$1 marks the max volume as already read
	private final int streamMaxVolume(ObjectRef<Object> audioManager$lzy$1, IntRef maxVolume$lzy$1, VolatileByteRef bitmap$0$1) {
		// The flag is rechecked under the controller's lock, so the max volume is read once per
		// flag set. The flags are locals of adjustVolume, so this cache lasts only one call.
		synchronized (this) {
			if ((byte)(bitmap$0$1.elem & 2) == 0) {
				// Stream 3 is AudioManager.STREAM_MUSIC. The nested audioManager call may take the
				// same lock again, which Java monitors allow because they are reentrant.
				maxVolume$lzy$1.elem = this.audioManager(audioManager$lzy$1, bitmap$0$1).getStreamMaxVolume(3);
				bitmap$0$1.elem |= 2;
			}

			BoxedUnit unit = BoxedUnit.UNIT;
		}

		return maxVolume$lzy$1.elem;
	}

	/**
	 * Restarts the auto-hide countdown: it drops any pending message with this code and posts a
	 * fresh one 10000 ms ahead, so the controls hide ten seconds after the latest call. Every
	 * caller here ignores its boolean result.
	 */
	private boolean resetTimer(int msg) {
		if(getHandler().hasMessages(msg)){
			getHandler().removeMessages(msg);
		}
		return getHandler().sendMessageDelayed(handler.obtainMessage(msg), 10000L);
	}

	private final AudioManager audioManager(ObjectRef<Object> audioManager$lzy$1, VolatileByteRef bitmap$0$1) {
		// When bit 1 is set the manager is already cached; otherwise the locked slow path fetches
		// it from the host's context.
		return (byte)(bitmap$0$1.elem & 1) == 0 ? this.lazyAudioManager(audioManager$lzy$1, bitmap$0$1) :
			(AudioManager)audioManager$lzy$1.elem;

	}

	// bit 1 of bitmap$0$1 marks the audio manager as already fetched
	private final AudioManager lazyAudioManager(ObjectRef<Object> audioManager$lzy$1, VolatileByteRef bitmap$0$1) {

		synchronized (this) {
			if ((byte)(bitmap$0$1.elem & 1) == 0) {
				audioManager$lzy$1.elem = (AudioManager) host.getContext()
					.getSystemService("audio");
				bitmap$0$1.elem |= 1;
			}

			BoxedUnit unit = BoxedUnit.UNIT;
		}

		return (AudioManager)audioManager$lzy$1.elem;
	}

	private final int maxVolume(ObjectRef<Object> audioManager$lzy$1, IntRef maxVolume$lzy$1, VolatileByteRef bitmap$0$1) {
		// Same pattern on bit 2; its slow path also fetches the audio manager if bit 1 is still
		// clear.
		return (byte)(bitmap$0$1.elem & 2) == 0 ? streamMaxVolume(audioManager$lzy$1, maxVolume$lzy$1, bitmap$0$1) : maxVolume$lzy$1.elem;
	}

	public Map<Enumeration.Value, MovieControllerModel> getModels(){
		return this.models;
	}

	public ArrayBuffer<MovieModelParam> getMovies() {
		return movies;
	}

	/**
	 * Call this after play(): the dispatcher binds actions only to models already in the map, so
	 * with an empty map no button gets a listener. Each call builds a new dispatcher holding this
	 * player and sets every button's listener again.
	 */
	@Override
	public void addListener(MediaPlayer2 player) {
		PlayerControls.setCurrent(this, player);
		getModels().foreach(
			new ButtonDispatcher(this, player));

	}

	/**
	 * map is used only for its side effect on each param; the resulting buffer is discarded.
	 */
	@Override
	public void play() {
		final class ModelCreator extends AbstractFunction1 implements Serializable {

			@Override
			public final Object apply(final Object v1) {
				this.createModel((MovieModelParam)v1);
				return BoxedUnit.UNIT;
			}

			/**
			 * Builds a 500 x 500 MenuButton from the param's drawable and float pose, adds it to
			 * the VR view, then stores it under its id. update overwrites any existing entry, so a
			 * second play() leaves the map pointing at the newer buttons.
			 */
			public final void createModel(final MovieModelParam param) {
				MenuButton model =
					new MenuButton(
						host.getContext(),
						BitmapFactory.decodeResource(
							host.getContext().getResources(),
							param.getResId()),
						(float[]) param.getParam().toArray(ClassTag$.MODULE$.Float()),
						500.0F,
						500.0F);

				host.getVrView().addModel(model);

				getModels().update(
					param.getButton(),
					new MovieControllerModel(
						param.getButton(),
						model));
			}
		}

		((ArrayBuffer) getMovies()).map(
			new ModelCreator()
			, (scala.collection.generic.CanBuildFrom) ArrayBuffer$.MODULE$.canBuildFrom());
	}

	@Override
	public void onModeChanged(Enumeration.Value mode){
			SceneLayerDefaults.modeChanged(this, mode);
	}

	@Override
	public void onReset() {
		SceneLayerDefaults.reset(this);
	}

	@Override
	public void destroy() {
		PlayerControls.stopAll(this);
	}

	@Override
	public boolean isActive(){
		return PlayerControls.shouldUpdate(this);
	}

	@Override
	public void setListeners(Option<MediaPlayer2> listener) {
		players = listener;
	}

	@Override
	public void setLastUpdate(long lastUpdate) {
		position = lastUpdate;
	}

	@Override
	public Option<MediaPlayer2> getListeners() {
		return players;
	}

	/**
	 * Hides every button but leaves the timer and the player alone; close and closeOnTimeout
	 * cancel the timer themselves before calling this.
	 */
	@Override
	public void hide() {
		final class ModelHider extends AbstractFunction1 implements Serializable {
			@Override
			public final Object apply(final Object v1) {
				this.hideModel((MovieControllerModel)v1);
				return BoxedUnit.UNIT;
			}

			public final void hideModel(final MovieControllerModel model) {
				model.getMovie().hide();
			}
		}

		getModels().values().foreach(new ModelHider());
	}

	@Override
	public void onShow() {
		SceneLayerDefaults.show(this);
	}

	@Override
	public void seekTo(long msec){
	}

	@Override
	public void onHide() {
		SceneLayerDefaults.hide(this);
	}

	@Override
	public void onPause() {
		SceneLayerDefaults.pause(this);
	}

	@Override
	public void onAttach(){
		SceneLayerDefaults.attach(this);
	}

	@Override
	public long getLastUpdate(){
		return position;
	}

	@Override
	public void onResume() {
		SceneLayerDefaults.resume(this);
	}

	@Override
	public void pause() {
		PlayerControls.resumeAll(this);
	}

	// changes the stream volume by a tenth of its range per step and updates the volume buttons
	public void adjustVolume(final int diff) {
		// These lazy slots are new on each call, so the audio manager and max volume are fetched
		// at most once per call.
		ObjectRef<Object> audioManager$lzy$1 = ObjectRef.zero();
		IntRef maxVolume$lzy$1 = IntRef.zero();
		VolatileByteRef bitmap$0$1 = VolatileByteRef.create((byte)0);


		this.resetTimer(1);

		// The step is maxVolume / 10 in integer division, times diff. Example: max 15, current 7,
		// diff 1 gives 7 + 1 = 8; max 25, diff -1 gives a step of -2; a max below 10 makes the
		// step 0. With diff 0, as show() passes, target is the current volume and the branches
		// below just resync the buttons.
		final int target = this.audioManager(audioManager$lzy$1, bitmap$0$1).getStreamVolume(3) + diff * (this.maxVolume(audioManager$lzy$1, maxVolume$lzy$1, bitmap$0$1) / 10);

		// At or above the top, the volume is clamped to the max (for example, max 15 and target 16
		// sets 15) and VolumeUp is hidden; VolumeDown keeps its state. Flags 0 shows no system
		// volume panel.
		if (target >= this.maxVolume(audioManager$lzy$1, maxVolume$lzy$1, bitmap$0$1)) {
			this.audioManager(audioManager$lzy$1, bitmap$0$1).setStreamVolume(3, this.maxVolume(audioManager$lzy$1, maxVolume$lzy$1, bitmap$0$1), 0);
			this.getModels().apply(ControlIds.MODULE$.VolumeUp()).getMovie().hide();
		} else {
			final AudioManager manager = this.audioManager(audioManager$lzy$1, bitmap$0$1);

			// A target strictly between 0 and max shows both buttons. Zero or below (for example,
			// current 1, step 2, diff -1 gives -1) sets 0 and hides VolumeDown, leaving VolumeUp
			// as it was.
			if (target > 0) {
				manager.setStreamVolume(3, target, 0);
				this.getModels().apply(ControlIds.MODULE$.VolumeUp()).getMovie().show();
				this.getModels().apply(ControlIds.MODULE$.VolumeDown()).getMovie().show();
			} else {
				manager.setStreamVolume(3, 0, 0);
				this.getModels().apply(ControlIds.MODULE$.VolumeDown()).getMovie().hide();
			}
		}
	}

	/**
	 * Turns VR mode off on the view and the host, sets eye mode 1, and refreshes the eye icon and
	 * the current player's play icon. It then hides the controls at once through closeOnTimeout
	 * rather than waiting for the timer.
	 */
	public void enableVrView()	{
		this.host.getVrView().setVrmode(false);
		this.host.getVrView().setEyeMode(1);
		ButtonIcons.INSTANCE.updateEyeIcon(this.host.getVrView(), this.host.getContext());

		final class Anon extends AbstractFunction1 implements Serializable {

			@Override
			public final Object apply(final Object v1) {
				this.apply((MediaPlayer2)v1);
				return BoxedUnit.UNIT;
			}

			public final void apply(final MediaPlayer2 p) {
				ButtonIcons.INSTANCE.updatePlayIcon(p, host.getContext());
			}
		}

		this.getListeners().foreach(new Anon());
		this.host.setVrMode(false);
		this.closeOnTimeout();
	}

	@Override
	public void show() {
		// This must come first, because each button below is posed from getSavedCameraAngle()[0].
		// All buttons, Play and Stop included, are then shown before one of that pair is hidden.
		this.host.getVrView().saveCameraAngle();

		final class AnonModelShower extends AbstractFunction1 implements Serializable {
			@Override
			public final Object apply(final Object v1) {
				this.showModel((MovieControllerModel)v1);
				return BoxedUnit.UNIT;
			}

			public final void showModel(final MovieControllerModel model) {
				model.getMovie().setPose(
					host.getVrView()
						.getSavedCameraAngle()[0]);

				model.getMovie().show();

			}
		}
		this.getModels().values().foreach(new AnonModelShower());


		final class AnonPlayStopSync extends AbstractFunction1 implements Serializable {
			@Override
			public final Object apply(final Object v1) {
				this.apply((MediaPlayer2)v1);
				return BoxedUnit.UNIT;
			}

			public final void apply(final MediaPlayer2 p) {
				// State 1 hides Play and leaves Stop visible; any other state hides Stop. With no
				// player, both stay visible.
				if (p.getState() == 1) {
					getModels().apply(ControlIds.MODULE$.Play()).getMovie().hide();
				} else {
					getModels().apply(ControlIds.MODULE$.Stop()).getMovie().hide();
				}
			}
		}


		getListeners().foreach(new AnonPlayStopSync());
		// Resyncs the volume buttons with the current level, hiding VolumeUp at max and VolumeDown
		// at 0. It also restarts the timer, which the next line restarts again.
		adjustVolume(0);

		this.resetTimer( 1);


	}

	/**
	 * Full shutdown for the Close button: stops the player with stop2, cancels the pending
	 * auto-hide so closeOnTimeout cannot fire later, hides the buttons and calls
	 * host.closeController. closeOnTimeout, by contrast, leaves the player alone and calls
	 * hideController.
	 */
	public void close() {
		VrLog.debug("@@@VrController::close@@@");

		final class AnonPlayerCloser extends AbstractFunction1 implements Serializable {

			@Override
			public final Object apply(final Object v1) {
				this.apply((MediaPlayer2)v1);
				return BoxedUnit.UNIT;
			}

			public final void apply(final MediaPlayer2 p) {
				p.stop2();
			}
		}

		this.getListeners().foreach(new AnonPlayerCloser());

		if (this.getHandler().hasMessages(1)) {
			this.getHandler().removeMessages(1);
		}

		this.hide();
		this.host.closeController();

	}

	/**
	 * Reached from the Play button via PauseAction: calls play() on the player and swaps the pair
	 * so Stop shows. Unlike seek and adjustVolume, it does not restart the hide timer.
	 */
	public void pauseVideos() {

		final class AnonPlayerStarter extends AbstractFunction1 implements Serializable {
			@Override
			public final Object apply(final Object v1) {
				this.apply((MediaPlayer2)v1);
				return BoxedUnit.UNIT;
			}

			public final void apply(final MediaPlayer2 p) {

				p.play();
				getModels().apply(ControlIds.MODULE$.Play()).getMovie().hide();
				getModels().apply(ControlIds.MODULE$.Stop()).getMovie().show();

			}
		}

		this.getListeners().foreach(new AnonPlayerStarter());

	}

	/**
	 * Restarts the hide timer, then passes the signed offset and the dispatcher's player to
	 * PlayerControls.seekBy; the actions send ±30000 or ±60000.
	 */
	public void seek(int offset, MediaPlayer2 player) {
		this.resetTimer(1);
		PlayerControls.seekBy(this, offset, player);
	}

	/**
	 * Reached from the Stop button via ResumeAction: pauses the player and swaps the pair so Play
	 * shows; the timer is not restarted.
	 */
	public void resumeVideos() {

		final class AnonPlayerPauser extends AbstractFunction1 implements Serializable {
			@Override
			public final Object apply(final Object v1) {
				this.apply((MediaPlayer2)v1);
				return BoxedUnit.UNIT;
			}

			public final void apply(final MediaPlayer2 p) {

				p.pause();
				getModels().apply(ControlIds.MODULE$.Play()).getMovie().show();
				getModels().apply(ControlIds.MODULE$.Stop()).getMovie().hide();

			}
		}

		this.getListeners().foreach(new AnonPlayerPauser());

	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Runs when the timer message arrives and is also called from enableVrView. It removes any
	 * still-pending message so no second hide is queued, hides the buttons and calls
	 * host.hideController, without calling the player.
	 */
	public void closeOnTimeout() {
		if (this.getHandler().hasMessages(1)) {
			this.getHandler().removeMessages(1);
		}

		this.hide();
		host.hideController();
	}

	/**
	 * Scala Enumeration singleton: the static block creates the one instance, and its constructor
	 * publishes itself in MODULE$ before defining values. Value(name) hands out ids 0 to 10 in
	 * declaration order, so reordering these lines changes the ids; the strings are what toString
	 * shows.
	 */
	public static class ControlIds extends Enumeration {
		public static ControlIds MODULE$ = null;
		private final Enumeration.Value Center;
		private final Enumeration.Value Play;
		private final Enumeration.Value Stop;
		private final Enumeration.Value After30;
		private final Enumeration.Value Before30;
		private final Enumeration.Value After60;
		private final Enumeration.Value Before60;
		private final Enumeration.Value Close;
		private final Enumeration.Value VrMode;
		private final Enumeration.Value VolumeUp;
		private final Enumeration.Value VolumeDown;

		static {
			new ControlIds();
		}

		public ControlIds() {
			MODULE$ = this;
			Center = Value("center");
			Play = Value("play");
			Stop = Value("stop");
			After30 = Value("30after");
			Before30 = Value("30before");
			After60 = Value("60after");
			Before60 = Value("60before");
			Close = Value("close");
			VrMode = Value("vr_mode");
			VolumeUp = Value("volume_up");
			VolumeDown = Value("volume_down");
		}

		public Enumeration.Value After30() {
			return After30;
		}

		public Enumeration.Value After60() {
			return After60;
		}

		public Enumeration.Value Before30() {
			return Before30;
		}

		public Enumeration.Value Before60() {
			return Before60;
		}

		public Enumeration.Value Center() {
			return Center;
		}

		public Enumeration.Value Close() {
			return Close;
		}

		public Enumeration.Value Play() {
			return Play;
		}

		public Enumeration.Value Stop() {
			return Stop;
		}

		public Enumeration.Value VolumeDown() {
			return VolumeDown;
		}

		public Enumeration.Value VolumeUp() {
			return VolumeUp;
		}

		public Enumeration.Value VrMode() {
			return VrMode;
		}
	}

	/**
	 * Case-class style record of a button id, a drawable resource id and a pose Seq. As an inner
	 * class, each instance is tied to its VrController, and equals checks that link.
	 */
	public class MovieModelParam implements Product, Serializable {
		private final Enumeration.Value button;
		private final int resId;
		private final Seq<Object> pose;

		public MovieModelParam(
			final Enumeration.Value button,
			final int resId,
			final Seq<Object> param) {
			this.button = button;
			this.resId = resId;
			this.pose = param;
			Product$class.$init$(this);
		}

		public VrController getOuter() {
			return VrController.this;
		}

		@Override
		public boolean canEqual(final Object other) {
			return other instanceof MovieModelParam;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			// Two params are equal only with the same enclosing controller, equal button, resId
			// and pose, and a true canEqual from the other side.
			if (other instanceof MovieModelParam && ((MovieModelParam)other).getOuter() == this.getOuter()) {
				MovieModelParam that = (MovieModelParam)other;
				Enumeration.Value button = this.getButton();
				Enumeration.Value otherButton = that.getButton();
				if ((button == null ? otherButton == null : button.equals(otherButton)) && this.getResId() == that.getResId()) {
					Seq<Object> param = this.getParam();
					Seq<Object> otherParam = that.getParam();
					if ((param == null ? otherParam == null : param.equals(otherParam)) && that.canEqual(this)) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Mixes button, resId and pose into a fixed seed and finalizes with the arity 3, so
			// equal params hash alike; the outer controller does not take part in the hash.
			return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.anyHash(this.getButton())), this.getResId()), Statics.anyHash(this.getParam())), 3);
		}

		public Enumeration.Value getButton() {
			return this.button;
		}

		public Seq<Object> getParam() {
			return this.pose;
		}

		public int getResId() {
			return this.resId;
		}

		@Override
		public int productArity() {
			return 3;
		}

		@Override
		public Object productElement(final int index) {
			Object element;
			switch(index) {
			case 0:
				element = this.getButton();
				break;
			case 1:
				element = BoxesRunTime.boxToInteger(this.getResId());
				break;
			case 2:
				element = this.getParam();
				break;
			default:
				throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
			}

			return element;
		}

		@Override
		public Iterator<Object> productIterator(){
			return ScalaRunTime$.MODULE$.typedProductIterator(this);
		}

		@Override
		public String productPrefix() {
			return "MovieModelParam";
		}

		@Override
		public String toString() {
			return ScalaRunTime$.MODULE$._toString(this);
		}
	}

	/**
	 * Pairs a button id with the MenuButton that play() made for it; these are the values of
	 * models and what ButtonDispatcher and StopModelAction receive.
	 */
	public class MovieControllerModel implements Product, Serializable {
		private final Enumeration.Value button;
		private final MenuButton movie;

		public MovieControllerModel(
			final Enumeration.Value button,
			final MenuButton movie) {
			this.button = button;
			this.movie = movie;
			Product$class.$init$(this);
		}

		public VrController getOuter() {
			return VrController.this;
		}

		@Override
		public boolean canEqual(final Object other) {
			return other instanceof MovieControllerModel;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			// Same rule as MovieModelParam, with the MenuButton compared by its own equals.
			if (other instanceof MovieControllerModel && ((MovieControllerModel)other).getOuter() == this.getOuter()) {
				MovieControllerModel that = (MovieControllerModel)other;
				Enumeration.Value button = this.getButton();
				Enumeration.Value otherButton = that.getButton();
				if (button == null ? otherButton == null : button.equals(otherButton)) {
					MenuButton movie = this.getMovie();
					MenuButton otherMovie = that.getMovie();
					if ((movie == null ? otherMovie == null : movie.equals(otherMovie)) && that.canEqual(this)) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public int hashCode() {
			return ScalaRunTime$.MODULE$._hashCode(this);
		}

		public MenuButton getMovie() {
			return this.movie;
		}

		public Enumeration.Value getButton() {
			return this.button;
		}

		@Override
		public int productArity() {
			return 2;
		}

		@Override
		public Object productElement(final int index) {
			Object element;
			switch(index) {
			case 0:
				element = this.getButton();
				break;
			case 1:
				element = this.getMovie();
				break;
			default:
				throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
			}

			return element;
		}

		@Override
		public Iterator<Object> productIterator(){
			return ScalaRunTime$.MODULE$.typedProductIterator(this);
		}

		@Override
		public String productPrefix() {
			return "MovieControllerModel";
		}

		@Override
		public String toString() {
			return ScalaRunTime$.MODULE$._toString(this);
		}
	}

}
