/*
 * Single shared holder of named page section values: header, download, streaming and a default.
 */
package app.core;

public final class PageSections
{
	/**
	 * Set by the private constructor, which the static block runs once when the class loads.
	 */
	public static PageSections MODULE$ = null;
	private final ValueHolder.Value headerSection;
	private final ValueHolder.Value downloadSection;
	private final ValueHolder.Value streamingSection;
	private final ValueHolder.Value defaultSection;

	public ValueHolder.Value getDefaultSection()
	{
		return defaultSection;
	}

	public ValueHolder.Value getDownloadSection()
	{
		return downloadSection;
	}

	private PageSections()
	{
		MODULE$ = this;
		headerSection = new ValueHolder.Value("header");
		downloadSection = new ValueHolder.Value("download");
		streamingSection = new ValueHolder.Value("streaming");
		defaultSection = new ValueHolder.Value("");
	}

	static
	{
		// Creating the instance is enough, because the constructor stores itself in MODULE$.
		new PageSections();
	}
}
