package app.resume;

/** One stored resume point: the position (id), its save order and its save time in ms. */
public final class BackgroundObject {
    private final int id;
    private final int order;
    private final long time;

    public BackgroundObject(int id, int order, long time) {
        this.id = id;
        this.order = order;
        this.time = time;
    }

    public int id() { return id; }

    public int order() { return order; }

    public long time() { return time; }
}
