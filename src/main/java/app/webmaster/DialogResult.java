package app.webmaster;

/** ItemIdMapper under another name: a page creator's id. */
public final class DialogResult extends h6.l_2 implements java.io.Serializable {
    private final ItemIdMapper mapper;

    public DialogResult(WebMaster webMaster) {
        this.mapper = new ItemIdMapper(webMaster);
    }

    @Override
    public final Object apply_2(Object item) {
        return mapper.apply_2(item);
    }
}
