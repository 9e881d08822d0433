/*
 * Stand-in for the panorama SDK's sync-device marker type (sync.SyncDevice), closed and not
 * served. Only PanoramaLayout.setSyncDevice names it; nothing implements it.
 */
package sync;

public interface SyncDevice {
}
