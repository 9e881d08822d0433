package app.analytics;

/** analytics.FragmentLifecycle (a fragment FragmentTracking reports) under another name. */
public interface TrackedFragment extends analytics.FragmentLifecycle {
}
