package jp.co.ixnerex.cencplayerlib.player;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.Serializable;

import app.controller.FullScreenController;
import jp.co.ixnerex.cencplayerlib.player.core.LibraryContent;
import jp.co.ixnerex.toaster.R;
import media.Connectivity;
import media.MediaItem;
import media.MediaSource;
import media.PlaybackInfo;
import player.GyroObject;
import playerui.SceneObject;

/**
 * The player screen. The item comes from the intent: a MediaItem ("movie", with "position" and
 * "app_params" from the Cast hand-back), a library item id ("extra_item_id", from the library and
 * download lists) or a data URI. The playback fragment (createPlayerFragment) holds the video
 * surface; when its session starts, startContent asks shouldHandle whether the base opens the
 * content itself (subclasses may take it over, e.g. for a rights check). A local file outside the
 * app's folders needs the storage permission first; the permission result starts the player.
 * The top bar has back and settings; the bottom bar and the MediaController are the controls.
 */
public class PlayerActivity extends AppCompatActivity implements LocalPlayer.Listener {
    public static final String EXTRA_MOVIE = "movie";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_APP_PARAMS = "app_params";
    public static final String EXTRA_ITEM_ID = "extra_item_id";
    private static final String FRAGMENT_TAG = "player_fragment";
    private static final int PERMISSION_REQUEST = 3001;

    protected LocalPlayer player;
    /** True while the screen is left on purpose (settings); it is cleared when the screen returns. */
    protected boolean exitRequested;
    protected MediaItem content;
    protected FullScreenController mediaController;
    private SceneObject playerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        player = new LocalPlayer(this, this);
        content = readContent(getIntent());
        if (content != null && content.title != null) {
            setTitle(content.title);
        }
        findViewById(R.id.settings_button).setOnClickListener(v -> openSettings());
        setupButtons();
        mediaController = new FullScreenController(this);
        mediaController.setMediaPlayer(player);
        mediaController.setAnchorView(findViewById(R.id.player_container));
        mediaController.bindControlBar(findViewById(R.id.player_controls));

        playerFragment = (SceneObject) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (playerFragment == null) {
            playerFragment = createPlayerFragment();
            Serializable params = getIntent().getSerializableExtra(EXTRA_APP_PARAMS);
            playerFragment.setMedia(new GyroObject(content, startPosition(getIntent()), true),
                    params instanceof PlaybackInfo ? (PlaybackInfo) params : null);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.player_container, playerFragment, FRAGMENT_TAG).commitNow();
        }
    }

    public LocalPlayer getPlayer() {
        return player;
    }

    /** The item to play, or null when the intent names none. */
    protected MediaItem readContent(Intent intent) {
        Serializable movie = intent.getSerializableExtra(EXTRA_MOVIE);
        if (movie instanceof MediaItem) {
            return (MediaItem) movie;
        }
        if (intent.hasExtra(EXTRA_ITEM_ID)) {
            return LibraryContent.load(this, intent.getIntExtra(EXTRA_ITEM_ID, -1));
        }
        Uri data = intent.getData();
        return data == null ? null : MediaItem.fromUrl(data.getLastPathSegment(), data.toString());
    }

    private long startPosition(Intent intent) {
        if (intent.hasExtra(EXTRA_POSITION)) {
            return intent.getLongExtra(EXTRA_POSITION, 0);
        }
        return content != null && content.contentId >= 0 ? LibraryContent.savedPosition(this, content.contentId) : 0;
    }

    public SceneObject createPlayerFragment() {
        return new SceneObject();
    }

    /** The address the player opens for the content. */
    protected String getContentUrl() {
        return new MediaSource(content, Connectivity.current(this)).url;
    }

    /** Called by the playback fragment when its session starts. */
    public void startContent() {
        if (content == null) {
            onErrorMessage(getString(R.string.player_no_content));
            return;
        }
        player.setMediaItem(content);
        if (!shouldHandle(content)) {
            return;
        }
        String url = getContentUrl();
        if (url == null) {
            return;
        }
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        if (needsStoragePermission(uri)) {
            player.setPendingUri(uri);
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        } else {
            player.openUri(uri);
        }
    }

    /** Files outside the app's own folders need the storage permission below API 33. */
    private boolean needsStoragePermission(Uri uri) {
        if (!"file".equals(uri.getScheme()) || Build.VERSION.SDK_INT >= 33 || uri.getPath() == null) {
            return false;
        }
        String path = uri.getPath();
        File ext = getExternalFilesDir(null);
        if (path.startsWith(getFilesDir().getParent()) || (ext != null && path.startsWith(ext.getParentFile().getPath()))) {
            return false;
        }
        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /** True when the base plays the item; false when the subclass opens it itself. */
    public boolean shouldHandle(MediaItem mediaItem) {
        return true;
    }

    /** The settings button; the base has no settings screen of its own. */
    public void openSettings() {
        exitRequested = true;
    }

    protected void setupButtons() {
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
    }

    @SuppressWarnings("deprecation")
    protected void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void toggleControls() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    @Override
    public void onErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReady() {
    }

    /** At the end of the item the screen closes. */
    @Override
    public void onEnded() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        exitRequested = false;
        hideSystemUi();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            player.start();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mediaController.hide();
        player.release();
        super.onDestroy();
    }
}
