/*
 * Hosts one fragment under Robolectric in a real AppCompat activity that satisfies the web-master
 * contract and saves and restores state through ActivityHelper. Every message sent to its command
 * handler is copied into the public commands list in arrival order. show sets up a host and adds
 * the fragment synchronously, so a test can post, idle the main looper and then read commands.
 */
package app.browser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * A small activity hosting one browser fragment, standing in for the main screen: it owns a
 * command bus (getActyCmdHandler) that records the messages fragments post.
 */
public class BrowserTestHost extends AppCompatActivity implements app.webmaster.WebMasterActivity {
    private final app.webmaster.WebMaster webMaster = new app.navigation.NavWebMaster(null);

    @Override
    public app.webmaster.WebMaster getWebMaster() {
        return webMaster;
    }

    /**
     * Lets the web-master contract reach AppCompatActivity's own onCreate, which this class's
     * onCreate override does not call directly.
     */
    @Override
    public void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * State saving is handed to ActivityHelper with this host; the platform's save is reachable
     * through the accessor above.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        app.webmaster.ActivityHelper.saveOnSaveInstanceState(this, outState);
    }

    public final List<Message> commands = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The looper recycles a message once handleMessage returns, so a copy is kept; storing
            // msg itself would later show cleared or reused fields.
            Message copy = new Message();
            copy.copyFrom(msg);
            commands.add(copy);
        }
    };

    public Handler getActyCmdHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first because AppCompatActivity needs an AppCompat theme before a content view is
        // set.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
        app.webmaster.ActivityHelper.restoreOnCreate(this, savedInstanceState);
        // Both show methods add fragments into this container's id.
        setContentView(new android.widget.FrameLayout(this) {{ setId(android.R.id.custom); }});
    }

    public static <F extends Fragment> F show(F fragment) {
        return show(Robolectric.buildActivity(BrowserTestHost.class).setup().get(), fragment);
    }

    public static <F extends Fragment> F show(BrowserTestHost host, F fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists before show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment, "page").commitNow();
        return fragment;
    }
}
