package app.content;

/** The parsed content .xml file: its text and its metadata values. */
public final class StringResources {
    private final String text;
    private final MetadataValues metadata;

    public StringResources(String text, MetadataValues metadata) {
        this.text = text;
        this.metadata = metadata;
    }

    public String text() { return text; }

    public MetadataValues metadata() { return metadata; }
}
