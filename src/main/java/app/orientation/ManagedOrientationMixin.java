package app.orientation;

/** orientation.ManagedOrientationHelper under the name the tab-bar activity uses. */
public class ManagedOrientationMixin extends orientation.ManagedOrientationHelper {
}
