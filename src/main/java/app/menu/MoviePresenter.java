/*
 * Sets up the library's movie slots and page buttons as VR models and keeps their state in step
 * with the current page and whether the library is visible. The constructor builds one button per
 * grid slot and the two page buttons. onAttach registers them all with the VR device.
 * applyIntentPage then loads the movie list. Every state change ends in refresh, which enables
 * slots that hold a movie and activates buttons only while shown is true, which only onResume
 * sets. A gaze on a slot goes through open to the host's initMovie.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.focus.FocusListenerFactory;
import app.license.MenuButton;
import app.logging.DrawableIds;
import app.vr.view.DefaultViewController;

/**
 * The VR library's movie list: the movies named by the playing intent (extra {@link #EXTRA_MOVIES},
 * their URIs) in pages of ListGeometry's 3 x 2 grid, with Prev and Next buttons. The page shown is
 * the one holding the intent's own movie. Gazing at a movie starts it (the view controller's
 * initMovie with the movie's URI); Prev and Next turn the page. The list shows with the library.
 */
public class MoviePresenter implements SceneLayer {
    /**
     * Intent extra holding the movie URIs as a String array; applyIntentPage treats a missing
     * extra as an empty list.
     */
    public static final String EXTRA_MOVIES = "vr_movies";

    /** The two page buttons. */
    public static final class PageKeys extends scala.Enumeration {
        public static final PageKeys INSTANCE = new PageKeys();
        private final Value prev = Value("prev");
        private final Value next = Value("next");

        private PageKeys() {
        }

        public Value Prev() { return prev; }
        public Value Next() { return next; }
    }

    private final DefaultViewController host;
    private final Context context;
    private final List<MenuButton> items = new ArrayList<>();
    private final MenuButton prevButton;
    private final MenuButton nextButton;
    private Intent intent = new Intent();
    /**
     * Stays empty until applyIntentPage runs, so before that every slot resolves to null and open
     * does nothing.
     */
    private String[] movies = new String[0];
    /**
     * Zero-based page index; turnPage keeps it between 0 and getPageCount() - 1.
     */
    private int page;
    private boolean shown;

    public MoviePresenter(DefaultViewController host) {
        this.host = host;
        SceneLayerDefaults.init(this);
        this.context = host.getActivity().getApplicationContext();
        ListGeometry geometry = ListGeometry.INSTANCE;
        // One bitmap is decoded here and shared by every slot button.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), DrawableIds.panoramaImage);
        for (int i = 0; i < geometry.getItemCount(); i++) {
            final int slot = i;
            MenuButton item = new MenuButton(context, thumb, geometry.positionOf(i), geometry.getItemWidth(), geometry.getItemHeight());
            // The Scala Function0 needs a return value, so the callback returns BoxedUnit.UNIT
            // after opening the slot.
            item.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(new scala.runtime.AbstractFunction0<Object>() {
                @Override
                public Object apply() {
                    open(slot);
                    return scala.runtime.BoxedUnit.UNIT;
                }
            }));
            items.add(item);
        }
        prevButton = pageButton(PageKeys.INSTANCE.Prev(), -1);
        nextButton = pageButton(PageKeys.INSTANCE.Next(), 1);
    }

    private MenuButton pageButton(scala.Enumeration.Value key, final int step) {
        ListGeometry geometry = ListGeometry.INSTANCE;
        // Each page button gets its own small bitmap filled with one colour and is half the height
        // of a slot.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcccccc);
        MenuButton button = new MenuButton(context, bitmap, geometry.layoutFor(key), geometry.getItemWidth(), geometry.getItemHeight() / 2f);
        button.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(new scala.runtime.AbstractFunction0<Object>() {
            @Override
            public Object apply() {
                turnPage(step);
                return scala.runtime.BoxedUnit.UNIT;
            }
        }));
        return button;
    }

    /** Takes the movie list of the intent and shows the page that holds the intent's movie. */
    public void applyIntentPage(Intent intent) {
        this.intent = intent;
        String[] list = intent.getStringArrayExtra(EXTRA_MOVIES);
        this.movies = list == null ? new String[0] : list;
        String current = intent.getDataString();
        int index = 0;
        // The loop does not break, so the last matching URI wins; with no match the index stays 0
        // and the first page shows. With 6 slots per page, a movie at index 7 gives page 7 / 6 =
        // 1.
        for (int i = 0; i < movies.length; i++) {
            if (movies[i].equals(current)) {
                index = i;
            }
        }
        this.page = index / ListGeometry.INSTANCE.getItemCount();
        refresh();
    }

    public int getPage() { return page; }

    public int getPageCount() {
        int per = ListGeometry.INSTANCE.getItemCount();
        // Ceiling division that never goes below 1, so an empty list still counts as one page.
        // With 13 movies and 6 slots: (13 + 5) / 6 = 3 pages.
        return Math.max(1, (movies.length + per - 1) / per);
    }

    /** The URI in the given slot of the current page, or null. */
    public String movieAt(int slot) {
        // On page 1 with 6 slots, slot 2 maps to index 8. Any index past the end of the list gives
        // null.
        int index = page * ListGeometry.INSTANCE.getItemCount() + slot;
        return index < movies.length ? movies[index] : null;
    }

    public List<MenuButton> getItems() { return items; }

    public void turnPage(int step) {
        int next = page + step;
        // A step that would leave the page range is ignored without a refresh, so Prev on the
        // first page changes nothing.
        if (next >= 0 && next < getPageCount()) {
            page = next;
            refresh();
        }
    }

    public void open(int slot) {
        String uri = movieAt(slot);
        if (uri != null) {
            // The host gets a copy of the stored intent, so its extras, the movie list included,
            // carry over and only the data URI changes.
            host.initMovie(new Intent(intent).setData(Uri.parse(uri)));
        }
    }

    private void refresh() {
        for (int i = 0; i < items.size(); i++) {
            // Enabling depends only on whether the slot holds a movie; activation also needs
            // shown.
            items.get(i).setEnabled(movieAt(i) != null);
            if (shown && movieAt(i) != null) items.get(i).activate(); else items.get(i).deactivate();
        }
        // Prev is active only past the first page, and Next only while a later page exists.
        if (shown && page > 0) prevButton.activate(); else prevButton.deactivate();
        if (shown && page + 1 < getPageCount()) nextButton.activate(); else nextButton.deactivate();
    }

    private void setShown(boolean shown) {
        this.shown = shown;
        refresh();
    }

    @Override
    public void onModeChanged(scala.Enumeration.Value mode) {
        SceneLayerDefaults.modeChanged(this, mode);
    }

    /**
     * Reset, show, hide and pause all clear shown; onResume is the only callback that sets it.
     */
    @Override
    public void onReset() { setShown(false); }

    @Override
    public void onShow() { setShown(false); }

    @Override
    public void onHide() { setShown(false); }

    @Override
    public void onPause() { setShown(false); }

    @Override
    public void onAttach() {
        // All slot buttons and both page buttons are added to the VR device before the first
        // refresh, which leaves them hidden.
        for (MenuButton item : items) host.getVrDevice().addModel(item);
        host.getVrDevice().addModel(prevButton);
        host.getVrDevice().addModel(nextButton);
        setShown(false);
    }

    /** The library is shown. */
    @Override
    public void onResume() { setShown(true); }
}
