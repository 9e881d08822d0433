package app.dialog2;

/**
 * Load state of a page client: 0 idle, LOADING, LOADED or FAILED.
 */
public interface StateHolder {
    int LOADING = 1;
    int LOADED = 2;
    int FAILED = 3;

    int getState();

    void setState(int state);
}
