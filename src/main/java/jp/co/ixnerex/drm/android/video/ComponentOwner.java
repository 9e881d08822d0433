package jp.co.ixnerex.drm.android.video;

/** An activity that owns the player's view components; getComponents gives the video view. */
public interface ComponentOwner {
    Object getComponents();
}
