/*
 * Drives the app by hand under Robolectric. start() first starts the local HTTP servers the app's
 * settings point at, then builds the chosen activity, plays each step from -Dsteps and prints the
 * final screen. Every step goes through step(), which acts on the view tree from root() (a showing
 * dialog, else the activity window). It then calls idle() to run the main looper in 50 ms frames
 * and records any activity the step started. print() writes the view tree, toast, dialog and Cast
 * listeners as text and the activity window as target/start.png.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the launcher activity (or the one named) under Robolectric, plays steps and prints the screen.
 * Google Play services, which CastContext needs, is stood in for by the Cast shadows.
 *   mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=cls] [-Ddata=uri] [-Dsteps="a;b"]
 * Steps: click:ID-or-text  row:text (a list row, e.g. the drawer)  menu:ID-or-title  type:ID=text
 *        services (run the services started so far)
 *        link:url (a link tapped on the shown web page)  check:text (a long-pressed list row)
 *        back  idle  wait[:ms] (let background threads run, then idle the looper)  open (start the activity last started)
 */
@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {app.cast.CastShadows.ShadowCastContext.class, app.cast.CastShadows.ShadowSessionManager.class})
public class Start {
  // The activity that every step and print() act on; only the open step replaces it.
  Activity a;
  // The last activity reported by getNextStartedActivity after a step; open needs an earlier step
  // to have set it.
  Intent started;

  @Test public void start() throws Exception {
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    // -Dactivity overrides the launcher activity; either way the value is a class name loaded by
    // reflection.
    String cls = System.getProperty("activity", app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
    Intent in = new Intent(app, Class.forName(cls));
    String data = System.getProperty("data", "");
    // Only a non-empty -Ddata makes the intent an ACTION_VIEW with that URI; otherwise it stays a
    // plain explicit intent.
    if (!data.isEmpty()) { in.setAction(Intent.ACTION_VIEW); in.setData(Uri.parse(data)); }
    @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) Class.forName(cls);
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0)); // any source plays a minute
    // put chains on the returned server: clip.mp4 gets a non-HTML MIME type, so a link step to it
    // reaches the download listener rather than loadUrl.
    localweb.LocalWebServer.start(localweb.LocalWebServer.DEFAULT_PORT).put("/files/clip.mp4", "application/vnd.wsdrm-contents", "clip"); // the pages, a file to download and the licence server the browser talks to
    licence.LicenceServer.start(8091); // the licence-check server (setting license_check_host) that refuses
    newsfeed.NewsFeedServer.start(8321); // the news feed (setting news_feed_url)
    appupdate.VersionServer.start(8322); // the version data of the update gate (setting app_update_url)
    for (java.io.File f : org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDirs(null)) org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(f, android.os.Environment.MEDIA_MOUNTED); // the device's storage is mounted
    // setup() takes the activity through create, start, resume and visible before the first idle.
    a = Robolectric.buildActivity(c, in).setup().get();
    idle();
    // Steps are split on ';', each one trimmed and blanks dropped: "click:OK; ;back" plays
    // click:OK and then back.
    for (String s : System.getProperty("steps", "").split(";")) if (!s.trim().isEmpty()) step(s.trim());
    print();
  }

  void step(String s) throws Exception {
    System.out.println("> " + s);
    // k is the text before the first colon, or the whole step when there is none, and v is the
    // rest without that colon: "type:q=a:b" gives k type and v q=a:b; "wait" gives an empty v.
    String k = s.contains(":") ? s.substring(0, s.indexOf(':')) : s, v = s.substring(k.length()).replaceFirst("^:", "");
    switch (k) {
      case "click": find(root(), v).performClick(); break;
      case "row": row(root(), v); break;
      case "check": row(root(), v, true); break; // a long-pressed list row: checked, the action mode starts
      case "menu": {
        // A resource id name is tried first; getIdentifier gives 0 when none exists, and then the
        // options menu is searched by title, with the last matching item winning.
        int id = a.getResources().getIdentifier(v, "id", a.getPackageName());
        if (id == 0) { android.view.Menu m = shadowOf(a).getOptionsMenu(); for (int i = 0; m != null && i < m.size(); i++) if (v.contentEquals(m.getItem(i).getTitle())) id = m.getItem(i).getItemId(); }
        System.out.println("  menu " + shadowOf(a).clickMenuItem(id)); break; }
      // The split has limit 2 so the text may itself hold '=': "type:q=a=b" sets q to a=b.
      case "type": { String[] p = v.split("=", 2); ((EditText) find(root(), p[0])).setText(p[1]); break; }
      // A true from the WebViewClient means the app took the link itself, so nothing loads.
      case "link": { android.webkit.WebView w = web(root()); if (shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, v)) break; // a link tapped on the shown page
        // The URL is fetched here only to read its Content-Type; a missing type or text/html loads
        // in the WebView.
        java.net.URLConnection u = new java.net.URL(v).openConnection(); String type = u.getContentType(); // the page loads; a file that is no page goes to the download listener
        if (type != null && !type.startsWith("text/html")) shadowOf(w).getDownloadListener().onDownloadStart(v, "", null, type, u.getContentLengthLong()); else w.loadUrl(v); break; }
      case "back": a.onBackPressed(); break;
      // Real time passes for background threads; the looper runs in the idle() after the switch.
      case "wait": Thread.sleep(v.isEmpty() ? 1000 : Long.parseLong(v)); break;
      case "idle": break;
      // Pending started services are popped in order. Each is built with its intent, created and
      // given one start command (flags 0, start id 1) until the queue is empty.
      case "services": for (Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) { System.out.println("  service " + i.getComponent().getClassName()); Robolectric.buildService((Class<android.app.Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1); } break; // run the services started so far
      case "open": a = Robolectric.buildActivity((Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get(); break; // the last started activity
      default: throw new IllegalArgumentException("step " + s);
    }
    // Every step, idle included, ends by running the looper and then taking at most one newly
    // started activity, which is printed and kept for open.
    idle();
    Intent next = shadowOf(a).getNextStartedActivity();
    if (next != null) System.out.println("  started " + (started = next));
  }

  /** Lets 6 s (-Dsettle=ms) pass frame by frame, drawing the screen so that animations (the drawer) settle. */
  void idle() {
    Bitmap b = null;
    // With the default 6000 ms this is 120 frames of 50 ms of main-looper time.
    for (int i = 0; i < Integer.getInteger("settle", 6000) / 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      View v = a.getWindow().getDecorView();
      // The bitmap is made once, at the first frame where the window has a width. Each later frame
      // draws into it again, which is what lets drawing-driven animations advance.
      if (v.getWidth() > 0) { if (b == null) b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888); v.draw(new Canvas(b)); }
    }
  }

  View root() {
    Dialog d = ShadowDialog.getLatestDialog();
    // A dialog counts only while it is still showing; otherwise steps act on the activity window.
    return d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
  }

  String name(View v) {
    // Only positive ids with a non-zero top byte are looked up as resource entry names; for
    // example, 0x7f0a0012 has top byte 0x7f. Views with no id give "", and a failed lookup gives #
    // plus the hex id.
    try { return v.getId() > 0 && (v.getId() >>> 24) != 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { return "#" + Integer.toHexString(v.getId()); }
  }

  View find(View v, String key) {
    // Matches the view's id entry name or its exact text, checking a view before its children,
    // depth first.
    if (key.equals(name(v)) || v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
    // A match inside a clickable parent, when the match is not itself clickable, yields that
    // parent (one level up only), so a label in a clickable row clicks the row.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), key); if (f != null) return f.isClickable() || !(f.getParent() instanceof View) || !((View) f.getParent()).isClickable() ? f : (View) f.getParent(); }
    // Only the call on root() throws; nested calls return null so the search goes on with the
    // siblings.
    if (v == root()) throw new IllegalArgumentException("no view " + key);
    return null;
  }

  android.webkit.WebView web(View v) {
    int[] at = new int[2]; v.getLocationInWindow(at);
    // A WebView counts only when it is shown and its left edge lies within the root's width, so a
    // page beside the screen (say at x 1080 in a 1080-wide root) is skipped.
    if (v instanceof android.webkit.WebView && v.isShown() && at[0] >= 0 && at[0] < root().getWidth()) return (android.webkit.WebView) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { android.webkit.WebView w = web(((ViewGroup) v).getChildAt(i)); if (w != null) return w; }
    if (v == root()) throw new IllegalArgumentException("no web page shown");
    return null;
  }

  boolean row(View v, String text) { return row(v, text, false); }

  boolean row(View v, String text, boolean check) {
    if (v instanceof AdapterView) { AdapterView<?> l = (AdapterView<?>) v;
      // Rows are matched by exact text anywhere inside the child; child i is adapter position
      // first-visible + i, so child 2 with first visible 3 is position 5.
      for (int i = 0; i < l.getChildCount(); i++) if (find(l.getChildAt(i), text, 0)) { int p = l.getFirstVisiblePosition() + i;
        // check assumes an AbsListView and only sets the item checked; otherwise the method
        // returns at once with performItemClick's result.
        if (check) { ((android.widget.AbsListView) l).setItemChecked(p, true); return true; } return l.performItemClick(l.getChildAt(i), p, l.getItemIdAtPosition(p)); } }
    // Any ViewGroup, including an AdapterView with no matching child, is searched further down.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (row(((ViewGroup) v).getChildAt(i), text, check)) return true;
    if (v == root()) throw new IllegalArgumentException("no row " + text);
    return false;
  }

  // A text-only match over a whole subtree; the third parameter only separates this overload from
  // the view-returning find.
  boolean find(View v, String text, int unused) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text, 0)) return true;
    return false;
  }

  void tree(View v, String ind, StringBuilder o) {
    // A view that is not VISIBLE is left out together with its whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    o.append(ind).append(v.getClass().getSimpleName());
    String n = name(v); if (!n.isEmpty()) o.append(" @").append(n);
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) o.append(" \"").append(((TextView) v).getText()).append('"');
    if (v instanceof androidx.viewpager.widget.ViewPager) o.append(" page=").append(((androidx.viewpager.widget.ViewPager) v).getCurrentItem());
    // checked is -1 unless the list is in single-choice mode with an item checked.
    if (v instanceof android.widget.AbsListView) o.append(" checked=").append(((android.widget.AbsListView) v).getCheckedItemPosition());
    if (v instanceof androidx.drawerlayout.widget.DrawerLayout) o.append(((androidx.drawerlayout.widget.DrawerLayout) v).isDrawerOpen(android.view.Gravity.START) ? " open" : " closed");
    o.append('\n');
    // Children are indented two spaces deeper than their parent.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), ind + "  ", o);
  }

  void print() throws Exception {
    StringBuilder o = new StringBuilder("== activity " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : "") + "\n== title " + a.getTitle() + "\n");
    if (a instanceof androidx.appcompat.app.AppCompatActivity && ((androidx.appcompat.app.AppCompatActivity) a).getSupportActionBar() != null)
      o.append("== action bar ").append(((androidx.appcompat.app.AppCompatActivity) a).getSupportActionBar().getTitle()).append('\n');
    tree(a.getWindow().getDecorView(), "", o);
    // The latest toast is reported even if it has already gone away.
    if (ShadowToast.getLatestToast() != null) o.append("== toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing()) { o.append("== dialog\n"); tree(d.getWindow().getDecorView(), "  ", o); }
    // Listener class names come from the static lists of the Cast shadows, which hold every
    // listener registered during the run.
    java.util.List<String> cast = java.util.stream.Stream.concat(app.cast.CastShadows.ShadowCastContext.stateListeners.stream(), app.cast.CastShadows.ShadowSessionManager.listeners.stream()).map(l -> l.getClass().getName()).collect(java.util.stream.Collectors.toList());
    if (!cast.isEmpty()) o.append("== cast listeners ").append(cast).append('\n');
    System.out.print(o);
    View v = a.getWindow().getDecorView();
    // The size is at least 1x1 so createBitmap does not fail when the window was never laid out;
    // only the activity window is drawn, not a dialog over it.
    Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    // The path is relative to the working directory of the test run.
    try (FileOutputStream f = new FileOutputStream("target/start.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, f); }
    System.out.println("== png target/start.png");
  }
}
