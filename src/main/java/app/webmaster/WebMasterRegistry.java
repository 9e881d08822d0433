package app.webmaster;

import q5.a1_2;
import q5.e2_2;
import q5.d2_2;
import q5.i2_2;

import app.bundle.BundleCodec;
import app.bundle.BundleCodecs;
import app.bundle.BundleTypes;

import lang.Cast;
import lang.Evidence;

import h6.l_2;

public final class WebMasterRegistry {
	public e2_2 getSection() {return this.section;}
	/**
	 * The constructor sets MODULE$ itself.
	 */
	private WebMasterRegistry() {
		MODULE$ = this;
		this.section = logSection;
		BundleCodecs codecs = BundleCodecs.MODULE$;
		this.sectionCache =
				 codecs.pairCodec(WebMaster.SectionCodec.MODULE$,
				 new l_2<WebMaster.RegistrySnapshot, a1_2<i2_2<Object, int[]>>>() {
					 @Override public a1_2<i2_2<Object, int[]>> apply_2(WebMaster.RegistrySnapshot snapshot) {
						 return WebMaster.SectionCodec.MODULE$.idsOf(snapshot);}},
				 codecs.pairKeys(),BundleTypes.IntCodec.MODULE$,BundleTypes.IntArrayCodec.MODULE$);
		 // Bundle key under which the section snapshot is stored.
		 this.sectionKey = "WebMaster.section";}

	public static WebMasterRegistry MODULE$ = null;

	/**
	 * Must stay above the static block. Static initializers run in textual order, so moving it
	 * below would leave section null. Likewise, "MODULE$ = null" placed after the block would
	 * erase the instance.
	 */
	private static e2_2 logSection = d2_2.MODULE$.i("WebMaster");

	static {new WebMasterRegistry();}

	private final e2_2 section;

	/**
	 * Accepts any object; a WebMaster comes back only when it is a WebMaster.WebMasterHost.
	 */
	public a1_2<WebMaster> getWebMasters(Object activityLike) {
		return Cast.MODULE$.wrap(activityLike)
				.as(g6.e_2.MODULE$.r(WebMaster.WebMasterHost.class), Evidence.MODULE$.instance())
				.r(new l_2<WebMaster.WebMasterHost, WebMaster>() {
					@Override public WebMaster apply_2(WebMaster.WebMasterHost _host) {
						return _host.getWebMaster();}});
	}

	public String getSectionKey() {return this.sectionKey;}

	public BundleCodec<WebMaster.RegistrySnapshot> getSectionCache() {return this.sectionCache;}

	private final BundleCodec<WebMaster.RegistrySnapshot> sectionCache ;

	private final String sectionKey ;
}
