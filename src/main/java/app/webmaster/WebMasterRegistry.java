/*
 * Process-wide singleton, built by the static initializer, that finds an activity's WebMaster and
 * holds the bundle codec and key for a WebMaster section snapshot. getWebMasters yields a value
 * only when the given object is a WebMaster.WebMasterHost; FragmentLifecycle's hooks depend on
 * this.
 */
package app.webmaster;

import scala.Option;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.reflect.ClassTag$;

import app.bundle.BundleCodec;
import app.bundle.BundleCodecs;
import app.bundle.BundleTypes;

import lang.Cast;
import lang.Evidence;

import h6.l_2;

public final class WebMasterRegistry {
	public Symbol getSection() {return this.section;}
	private WebMasterRegistry() {
		MODULE$ = this;
		this.section = logSection;
		BundleCodecs codecs = BundleCodecs.MODULE$;
		this.sectionCache =
				 codecs.pairCodec(WebMaster.SectionCodec.MODULE$,
				 new l_2<WebMaster.RegistrySnapshot, Option<Tuple2<Object, int[]>>>() {
					 @Override public Option<Tuple2<Object, int[]>> apply_2(WebMaster.RegistrySnapshot snapshot) {
						 return WebMaster.SectionCodec.MODULE$.idsOf(snapshot);}},
				 codecs.pairKeys(),BundleTypes.IntCodec.MODULE$,BundleTypes.IntArrayCodec.MODULE$);
		 this.sectionKey = "WebMaster.section";}

	/**
	 * Static initializers run in text order. MODULE$ is set to null, logSection is set, then the
	 * static block builds the instance, which assigns MODULE$ and reads logSection. INSTANCE
	 * copies MODULE$ last. Moving the block earlier would leave section or MODULE$ null.
	 */
	public static WebMasterRegistry MODULE$ = null;

	private static Symbol logSection = Symbol$.MODULE$.apply("WebMaster");

	static {new WebMasterRegistry();}

	/** MODULE$ under the name some callers use. */
	public static final WebMasterRegistry INSTANCE = MODULE$;

	private final Symbol section;

	public Option<WebMaster> getWebMasters(Object activityLike) {
		return Cast.MODULE$.wrap(activityLike)
				.as(ClassTag$.MODULE$.apply(WebMaster.WebMasterHost.class), Evidence.MODULE$.instance())
				.map(new l_2<WebMaster.WebMasterHost, WebMaster>() {
					@Override public WebMaster apply_2(WebMaster.WebMasterHost _host) {
						return _host.getWebMaster();}});
	}

	public String getSectionKey() {return this.sectionKey;}

	public BundleCodec<WebMaster.RegistrySnapshot> getSectionCache() {return this.sectionCache;}

	private final BundleCodec<WebMaster.RegistrySnapshot> sectionCache ;

	private final String sectionKey ;
}
