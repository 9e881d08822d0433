/*
 * Opens a browse URL named inside a launch URL, adding query parameters filled from this app's own
 * package details. launch logs the URL and any extras, and parseUrlParams accepts only the about
 * path, turning its ';'-separated query into a map of recognised names. buildUris takes the
 * browse_url entry as the base and lets UriParamsBuilder append one parameter per QueryParamKeys
 * entry found in that map. UriOpener then sends a VIEW intent, tied first to browser_package when
 * one is given. Package info is loaded lazily and kept on the instance, and the key objects
 * QueryParamKeys and UrlLauncherKeys are singletons published through MODULE$.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import app.core.AppInfoProvider;

import codec.Decoder;

import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import intents.LauncherModule;

import java.io.Serializable;

import logging.FragmentLogger;

import scala.Option;
import scala.Option$;
import scala.Enumeration;
import scala.Predef$;
import scala.Tuple2;
import scala.Tuple3;
import scala.Predef.ArrowAssoc$;
import scala.MatchError;
import scala.None$;
import scala.Some;

import scala.collection.Iterable;
import scala.collection.Set;
import scala.collection.Seq;
import scala.collection.JavaConverters$;
import scala.collection.GenTraversableOnce;

import scala.collection.immutable.Map;
import scala.collection.immutable.MapLike;
import scala.collection.immutable.Nil$;
import scala.collection.immutable.StringOps;

import scala.collection.mutable.Set$;
import scala.collection.mutable.StringBuilder;
import scala.reflect.ClassTag$;
import scala.runtime.AbstractFunction0;

/**
 * Each instance wraps one Context, and LauncherFacade creates a new one per launch, so the cached
 * package info lasts only as long as that instance.
 */
public class UrlLauncher {
    private final FragmentLogger logger;
    public final Context context;
    /**
     * Set only inside the synchronized block, after packageInfo is assigned; because it is
     * volatile, a thread that reads true also sees that packageInfo.
     */
    private volatile boolean packageInfoLoaded;
    private PackageInfo packageInfo;

    public UrlLauncher(Context context) {
        this.context = context;
        logger = FragmentLogger.create(this);
    }

    /**
     * The fast path skips the lock once the info is loaded; otherwise loadPackageInfo checks the
     * flag again under the lock, so PackageManager is queried again only if an earlier query
     * threw.
     */
    private PackageInfo getPackageInfo2() {
        return packageInfoLoaded ? packageInfo : loadPackageInfo();
    }

    private PackageInfo loadPackageInfo() {
        try {
            synchronized (this) {
                if (!packageInfoLoaded) {
                    // Flags 0 asks for no optional sections, which is enough here because
                    // versionName and the version code used by resolveQueryValue are part of the
                    // basic PackageInfo.
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    packageInfoLoaded = true;
                }
            }
            return packageInfo;
        } catch (Throwable thrown) {
            // getPackageInfo declares the checked NameNotFoundException; sneakyThrow rethrows the
            // same object, so this method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public void launch(String url, Bundle bundle) {
        getLogger().log(url);
        // A null bundle is skipped; otherwise the log gets 'extra: ' followed by one key and value
        // pair per line, with each pair built by ExtraEntry.
        if (bundle == null) {
            BoxedUnit unit = BoxedUnit.UNIT;
        } else {
            BoxesRunTime.boxToInteger(getLogger().record(new StringBuilder().R3("extra: ").R3(((MapLike) Predef$.MODULE$.Map().a(Nil$.MODULE$)).I((GenTraversableOnce) ((Set) JavaConverters$.MODULE$.b(bundle.keySet()).a()).map(new ExtraEntry(this, bundle), Set$.MODULE$.e())).mkString("\n")).toString()));
        }
        // parseUrlParams yields no map unless the path is the about path, so other URLs are only
        // logged; when a map is produced, LinkOpener opens whatever buildUris makes of it.
        parseUrlParams(url).foreach(new LinkOpener(this, bundle));
    }

    public Option<Uri> buildUris(final Map<String, String> params) {
        getLogger().log(params.mkString("\n"));
        // Without a browse_url entry no Uri is built and nothing opens; with one, UriParamsBuilder
        // treats that value as the base URL.
        return params.get(UrlLauncherKeys.MODULE$.getBrowseUrlKey()).r(new UriParamsBuilder(this, params));
    }

    /**
     * Maps a QueryParamKeys entry to a value taken from this app: the package name, the
     * versionName, the long version code as decimal text (42 becomes "42"), or the user agent from
     * AppInfoProvider. Each comparison is null-safe, so a null constant matches only a null key,
     * and a key matching none of the four ends in MatchError.
     */
    public String resolveQueryValue(Enumeration.Value key) {
        QueryParamKeys queryParamKeys = QueryParamKeys.MODULE$;
        Enumeration.Value packageNameKey = queryParamKeys.PackageName();
        if (packageNameKey == null) {
            if (key == null) return context.getPackageName();
        } else if (packageNameKey.equals(key)) return context.getPackageName();
        Enumeration.Value versionNameKey = queryParamKeys.VersionName();
        if (versionNameKey == null) {
            if (key == null) return getPackageInfo2().versionName;
        } else if (versionNameKey.equals(key)) return getPackageInfo2().versionName;
        Enumeration.Value versionCodeKey = queryParamKeys.VersionCode();
        if (versionCodeKey == null) {
            if (key == null) return BoxesRunTime.boxToLong(getPackageInfo2().getLongVersionCode()).toString();
        } else if (versionCodeKey.equals(key)) return BoxesRunTime.boxToLong(getPackageInfo2().getLongVersionCode()).toString();
        Enumeration.Value appElementKey = queryParamKeys.AppElement();
        if (appElementKey == null) {
            if (key == null) return new AppInfoProvider(context).getUserAgent();
        } else if (appElementKey.equals(key)) return new AppInfoProvider(context).getUserAgent();
        throw new MatchError(key);
    }

    public FragmentLogger getLogger() {
        return logger;
    }

    /**
     * Builds an ACTION_VIEW intent for uri and always puts the application-id extra.
     * ApplicationIdExtractor reads any id already in bundle, PackageMatcher compares that id with
     * a requested package, and PackageNameSupplier provides this app's package name to p.
     */
    public Intent createIntent(Uri uri, Option<String> packageNameOption, Bundle bundle) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        Option pkg = Option$.MODULE$.a(bundle).m(new ApplicationIdExtractor(this));

        // A Some pins the intent to that browser with setPackage, a None leaves the choice of
        // handler to the system, and any other Option shape raises MatchError.
        if (!None$.MODULE$.equals(packageNameOption)) {
            if (packageNameOption instanceof Some) {
                final String pkgName = (String) ((Some) packageNameOption).x();
                intent.setPackage(pkgName);
                pkg = pkg.j(new PackageMatcher(this, pkgName));
            } else {
                throw new MatchError(packageNameOption);
            }
        }

        return intent.putExtra("com.android.browser.application_id", (String) pkg.p(new PackageNameSupplier()));
    }

    // Only URLs whose path is the about path carry launch parameters in their query.
    public Option<Map<String, String>> parseUrlParams(String url) {
        final Uri uri = Uri.parse(url);
        String aboutPath = UrlLauncherKeys.MODULE$.getAboutPath();
        String uriPath = uri.getPath();

        if (aboutPath == null ? uriPath == null : aboutPath.equals(uriPath)) {
            // getEncodedQuery returns null when the URL has no query; the text UrlParamParser
            // splits is still percent-encoded, and each value is decoded later by Decoder.
            return Option$.MODULE$.a(uri.getEncodedQuery()).r(new UrlParamParser(this));
        }
        return (Option<Map<String, String>>) (Option) None$.MODULE$;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so thrown leaves unchanged; the declared RuntimeException result
        // exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Each key's name is 'query_' plus a field name, and UriParamsBuilder looks up these same
     * names among the launch-URL parameters, e.g. 'query_versionName'.
     */
    public static class QueryParamKeys extends Enumeration {
        public static QueryParamKeys MODULE$ = null;
        private final Enumeration.Value PackageName;
        private final Enumeration.Value VersionName;
        private final Enumeration.Value VersionCode;
        private final Enumeration.Value AppElement;

        static {
            new QueryParamKeys();
        }

        /**
         * Passes the built name, e.g. 'query_packageName' for "packageName", to c.
         */
        private Enumeration.Value createKey(String param) {
            return c(new StringBuilder().R3("query_").R3(param).toString());
        }

        {
            MODULE$ = this;

            this.PackageName = createKey("packageName");
            this.VersionName = createKey("versionName");
            this.VersionCode = createKey("versionCode");
            this.AppElement = createKey("appElement");
        }

        public Enumeration.Value AppElement() {
            return AppElement;
        }

        public Enumeration.Value PackageName() {
            return PackageName;
        }

        public Enumeration.Value VersionCode() {
            return VersionCode;
        }

        public Enumeration.Value VersionName() {
            return VersionName;
        }
    }

    /**
     * Fixed names for the launch URL: the path it must have, the parameter holding the browse URL,
     * the one naming a browser package, and the full list that findKey checks against.
     */
    public static class UrlLauncherKeys {
        public static UrlLauncherKeys MODULE$ = null;
        private final String aboutPath;
        private final String browseUrlKey;
        private final String browserPackageKey;
        private final Seq<String> keys;

        static {
            new UrlLauncherKeys();
        }

        {
            MODULE$ = this;

            this.aboutPath = "/about/";

            this.browseUrlKey = "browse_url";

            this.browserPackageKey = "browser_package";

            // Read back through the getters, so the assignments above must stay first; moved
            // below, these reads would return null.
            String browseUrlKey = getBrowseUrlKey();
            String browserPkgKey = getBrowserPackageKey();

            // The accepted parameter names are the QueryKeyToName names from
            // QueryParamKeys.MODULE$.x(), e.g. 'query_packageName', together with browser_package
            // and browse_url; findKey accepts nothing else.
            this.keys = QueryParamKeys.MODULE$.x().toList().map(new QueryKeyToName(), scala.collection.immutable.List$.MODULE$.h())
                    .N3(browserPkgKey)
                    .N3(browseUrlKey);
        }

        public UrlLauncherKeys() {}

        public String getBrowseUrlKey() {
            return browseUrlKey;
        }

        public String getBrowserPackageKey() {
            return browserPackageKey;
        }

        /**
         * Returns the stored name equal to key; a name missing from the list gives no match, and
         * PairValueExpander then drops that pair.
         */
        public Option<String> findKey(String key) {
            return getKeys().find(new NameMatcher(key));
        }

        public String getAboutPath() {
            return aboutPath;
        }

        public Seq<String> getKeys() {
            return keys;
        }

        private static class QueryKeyToName extends l_2<Enumeration.Value, String> implements Serializable {
            @Override
            public String apply_2(Enumeration.Value k) {
                return k.toString();
            }
        }

        private static class NameMatcher extends l_2 implements Serializable {
            private final String expected;

            public NameMatcher(String param) {
                expected = param;
            }

            @Override
            public Object apply_2(Object o) {
                return BoxesRunTime.boxToBoolean(matches((String) o));
            }

            public boolean matches(String value) {
                // Null-safe equality, so a null value matches only a null expected name.
                return value == null ? expected == null : value.equals(expected);
            }
        }
    }

    private static class UrlParamParser extends l_2<String, Map<String, String>> implements Serializable {

        public UrlParamParser(UrlLauncher launcher) {}

        /**
         * Example query 'browse_url=abc;query_packageName=p;x=1;y=': splitting on ';' gives four
         * pieces, and 'y=' is dropped by MultiValuePairFilter. 'x=1' is then dropped by
         * PairValueExpander because 'x' is not a known name. What remains is browse_url and
         * query_packageName, each with its text after '=' decoded. Pieces are separated by ';',
         * not '&'.
         */
        @Override
        public Map<String, String> apply_2(String str) {

            Predef$ contextOptions = Predef$.MODULE$;

            return (Map) contextOptions
                    .Map()
                    .a(contextOptions
                            .wrapRefArray((Tuple2[]) contextOptions
                                    .refArrayOps((Object[]) contextOptions
                                            .refArrayOps(str.split(";"))
                                            .map(new UrlPairSplitter(this),
                                                    scala.Array$.MODULE$.b(ClassTag$.MODULE$.apply(Tuple2.class))))
                                    .withFilter(new MultiValuePairFilter(this))
                                    .flatMap(new PairValueExpander(this),
                                            scala.Array$.MODULE$.b(ClassTag$.MODULE$.apply(Tuple2.class)))));
        }

        private static class PairValueExpander extends l_2<Tuple2<String, Tuple2<String, String>>, Iterable<Tuple2<String, String>>> implements Serializable {
            public PairValueExpander(UrlParamParser parser) {}

            @Override
            public Iterable<Tuple2<String, String>> apply_2(Tuple2<String, Tuple2<String, String>> param) {
                // param.d() is the (name, remainder) pair built by UrlPairSplitter; a null at
                // either level cannot match and raises MatchError.
                if(param == null) {
                    throw new MatchError(param);
                } else {
                    Tuple2<String, String> pair = param.d();
                    if(pair == null) {
                        throw new MatchError(param);
                    } else {
                        String k = pair.c();
                        String v = pair.d();
                        Option$ bundleOption = Option$.MODULE$;
                        // A known name becomes one (name -> decoded value) entry and an unknown
                        // name none, so flatMap removes unknown names from the result.
                        return bundleOption.b(UrlLauncherKeys.MODULE$.findKey(k).r(new ValueDecoder(this,v)));
                    }
                }
            }

            private static class ValueDecoder extends l_2<String, Tuple2<String, String>> implements Serializable {
                private final String value;

                public ValueDecoder(PairValueExpander expander, String s) {
                    value = s;
                }

                @Override
                public Tuple2<String, String> apply_2(String s) {
                    // drop_2(1) removes the leading '=' that span left on the remainder, so '=abc'
                    // becomes 'abc' before Decoder decodes it.
                    return ArrowAssoc$.MODULE$.a(Predef$.MODULE$.ArrowAssoc(s),
                                    Decoder.instance.decode((String)new StringOps(Predef$.MODULE$.augmentString(value)).drop_2(1)));
                }

            }
        }

        private static class MultiValuePairFilter extends l_2 implements Serializable {
            public MultiValuePairFilter(UrlParamParser parser) {}

            @Override
            public Object apply_2(Object o) {
                return BoxesRunTime.boxToBoolean(hasMultipleValues((Tuple2)o));
            }

            /**
             * True only when the remainder, which starts at '=', is longer than one character:
             * 'a=b' (remainder '=b') is kept, while 'a=' (remainder '=') and 'a' (remainder '')
             * are dropped, so empty values never reach the decoder.
             */
            public boolean hasMultipleValues(Tuple2<String, Tuple2<String, String>> param) {
                if(param == null) throw new MatchError(param);
                Tuple2<String, String> pair = param.d();
                if (pair == null)  throw new MatchError(param);
                String v = pair.d();

                return 1 < new StringOps(Predef$.MODULE$.augmentString(v)).size();
            }
        }

        // Splits "name=value" into the name and the rest starting at '='.
        private static class UrlPairSplitter extends l_2<String, Tuple2<String, Tuple2<String, String>>> implements Serializable {
            public UrlPairSplitter(UrlParamParser parser) {}

            @Override
            public Tuple2<String, Tuple2<String, String>> apply_2(String str) {
                // span stops at the first '=', so 'a=b=c' splits into 'a' and '=b=c', which keeps
                // any later '=' inside the value; a piece with no '=' gets an empty remainder.
                Tuple2 split = new StringOps(Predef$.MODULE$.augmentString(str)).span(new NotEqualsSignMatcher(this));
                if(split == null) {
                    throw new MatchError(split);
                } else {
                    Tuple3 headItemsValue = new Tuple3<>(split, split.c(), split.d());
                    Tuple2 parts = (Tuple2)headItemsValue.c();
                    String tailItems = (String)headItemsValue.d();
                    String headItemsValue2 = (String)headItemsValue.v();
                    // The whole piece is kept as the first element, but later steps read only the
                    // split pair.
                    return new Tuple2<>(str,(Tuple2<String, String>) parts);
                }
            }

            private static class NotEqualsSignMatcher extends l_2<Object, Object> implements Serializable {
                public NotEqualsSignMatcher(UrlPairSplitter splitter) {}

                @Override
                public Object apply_2(Object o) {
                    return BoxesRunTime.boxToBoolean(apply(BoxesRunTime.unboxToChar(o)));
                }

                public boolean apply(char c) {
                    return c != '=';
                }
            }
        }
    }

    /**
     * Runs once per QueryParamKeys entry against one shared Uri.Builder; an entry whose name is
     * absent from the launch parameters adds nothing.
     */
    private static class QueryKeyAppender extends l_2 implements Serializable {
        private final UriParamsBuilder outer;
        private final Uri.Builder builder;

        public QueryKeyAppender(UriParamsBuilder paramsBuilder, Uri.Builder b) {
            outer = paramsBuilder;
            builder = b;
        }

        @Override
        public Object apply_2(Object o) {
            appendParam((Enumeration.Value) o);
            return BoxedUnit.UNIT;
        }

        public void appendParam(Enumeration.Value key) {
            outer.params.get(key.toString()).foreach(new QueryParamAppender(this, key));
        }

        private static class QueryParamAppender extends l_2<String, Uri.Builder> implements Serializable {
            private final QueryKeyAppender outer;
            private final Enumeration.Value key;

            public QueryParamAppender(QueryKeyAppender appender, Enumeration.Value k) {
                outer = appender;
                key = k;
            }

            @Override
            public Uri.Builder apply_2(String value) {
                // The launch-URL value becomes the query parameter's name and the app-derived
                // value becomes its value: 'query_versionName=ver' with versionName 1.2 appends
                // ver=1.2 to the browse URL.
                return outer.builder.appendQueryParameter(value, outer.outer.getOuter().resolveQueryValue(key));
            }
        }
    }

    private static class UriParamsBuilder extends l_2<String, Uri> implements Serializable {
        public final Map<String, String> params;
        private final UrlLauncher urlLauncher;

        public UriParamsBuilder(UrlLauncher launcher, Map<String, String> p) {
            urlLauncher = launcher;
            params = p;
        }

        @Override
        public Uri apply_2(String baseUrl) {
            // buildUpon keeps any query the browse URL already has, and the new parameters are
            // appended after it.
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            QueryParamKeys.MODULE$.x().foreach(new QueryKeyAppender(this, builder));
            return builder.build();
        }

        public UrlLauncher getOuter() {
            return urlLauncher;
        }
    }

    /**
     * Carries the extras bundle from launch so that every intent built for the parsed parameters
     * gets the same bundle in createIntent.
     */
    private static class LinkOpener extends l_2 implements Serializable {
        private final UrlLauncher launcher;
        public final Bundle bundle;

        public LinkOpener(UrlLauncher launcher, Bundle extras) {
            this.launcher = launcher;
            bundle = extras;
        }

        @Override
        public Object apply_2(Object params) {
            openEach((Map) params);
            return BoxedUnit.UNIT;
        }

        public void openEach(Map<String, String> params) {
            getOuter().buildUris(params).foreach(new UriOpener(this, params));
        }

        public UrlLauncher getOuter() {
            return launcher;
        }

        private static class UriOpener extends l_2 implements Serializable {
            private final LinkOpener linkOpener;
            private final Map<String, String> params;

            public UriOpener(LinkOpener linkOpener, Map<String, String> p) {
                this.linkOpener = linkOpener;
                params = p;
            }

            @Override
            public Object apply_2(Object uri) {
                open((Uri)uri);
                return BoxedUnit.UNIT;
            }

            public void open(Uri uri) {
                linkOpener.getOuter().getLogger().log(uri.toString());
                // browser_package is optional; when it is absent, openUntilHandled gets an empty
                // Option and the intent is not tied to any package.
                openUntilHandled(params.get(UrlLauncherKeys.MODULE$.getBrowserPackageKey()), uri);
            }

            // If the requested browser package cannot handle the intent, tries once more without it.
            private void openUntilHandled(Option packageNames, Uri uri) {
                // The loop body is empty. Each test of the condition builds the intent, creates a
                // fresh launcher and calls tryStart, and the loop stops on success. On failure,
                // while packageNameOption passes q, the option is replaced by None and the start
                // is tried again without setPackage.
                for (Option packageNameOption = packageNames; ! LauncherModule.MODULE$.createLauncher(linkOpener.getOuter().context).tryStart(linkOpener.getOuter().createIntent(uri, packageNameOption, linkOpener.bundle)) && packageNameOption.q(); packageNameOption = None$.MODULE$);
                BoxedUnit unit = BoxedUnit.UNIT;
            }
        }
    }

    /**
     * Not static because it reads the launcher's context; it supplies this app's package name for
     * the application-id extra in createIntent.
     */
    private class PackageNameSupplier extends AbstractFunction0<String> implements Serializable {
        @Override
        public String apply() {
            return context.getPackageName();
        }
    }

    private static class PackageMatcher extends l_2 implements Serializable {
        private final String expectedPackage;

        public PackageMatcher(UrlLauncher launcher, String pkg) {
            expectedPackage = pkg;
        }

        @Override
        public Object apply_2(Object packageName) {
            return BoxesRunTime.boxToBoolean(matches((String) packageName));
        }
        /**
         * Null-safe equality, used in createIntent against the package pinned with setPackage.
         */
        public boolean matches(String packageName) {
            return packageName == null ? expectedPackage == null : packageName.equals(expectedPackage);
        }
    }


    /**
     * Pairs each extras key with its raw Bundle value, used only for the 'extra:' log line in
     * launch.
     */
    private static class ExtraEntry extends l_2<String, Tuple2<String, Object>> implements Serializable {
        private final Bundle extras;

        public ExtraEntry(UrlLauncher launcher, Bundle b) {
            extras = b;
        }

        @Override
        public Tuple2<String, Object> apply_2(String s) {
            return ArrowAssoc$.MODULE$.a(Predef$.MODULE$.ArrowAssoc(s),extras.get(s));
        }
    }

    private static class ApplicationIdExtractor extends l_2<Bundle, Option<String>> implements Serializable {
        public ApplicationIdExtractor(UrlLauncher launcher) {}

        @Override
        public Option<String> apply_2(Bundle b) {
            // Reads the application-id extra as an Object, since callers may store it as any type,
            // and gives it to BrowserPackageNormalizer.
            return Option$.MODULE$.a(b.get("com.android.browser.application_id")).r(new ApplicationIdExtractor.BrowserPackageNormalizer(this));
        }

        private static class BrowserPackageNormalizer extends l_2<Object, String> implements Serializable {
            public BrowserPackageNormalizer(ApplicationIdExtractor extractor) {}

            @Override
            public String apply_2(Object id) {
                // toString turns whatever type was stored into text; any id that begins with
                // com.android.browser, e.g. 'com.android.browser.tab3', becomes
                // 'com.android.browser', and other ids pass unchanged.
                String pkgName = id.toString();
                return pkgName.startsWith("com.android.browser") ? "com.android.browser" : pkgName;
            }
        }
    }
}
