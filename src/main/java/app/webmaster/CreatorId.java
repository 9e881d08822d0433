package app.webmaster;

/** ItemIdMapper under another name: a page creator's id. */
public final class CreatorId extends h6.l_2 implements java.io.Serializable {
    private final ItemIdMapper mapper;

    public CreatorId(WebMaster webMaster) {
        this.mapper = new ItemIdMapper(webMaster);
    }

    @Override
    public final Object apply_2(Object item) {
        return mapper.apply_2(item);
    }
}
