package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import app.core.AppInfoProvider;

import codec.Decoder;

import h6.l_2;
import h6.w_2;
import h6.x_2;

import intents.LauncherModule;

import java.io.Serializable;

import logging.FragmentLogger;

import q5.a1_2;
import q5.b1_2;
import q5.e_2;
import q5.g1_2;
import q5.i2_2;
import q5.j2_2;
import q5.k1_2;
import q5.x0_2;
import q5.y0_2;
import q5.z1_2;

import r5.e1_2;
import r5.f5_2;
import r5.l3_2;
import r5.o2_2;
import r5.r0_2;

import collection.stream.d0_2;
import collection.stream.k0_2;
import collection.stream.m0_2;
import collection.stream.y1_2;

import v5.e2_2;
import v5.p2_2;

public class UrlLauncher {
    private final FragmentLogger logger;
    public final Context context;
    private volatile boolean packageInfoLoaded;
    private PackageInfo packageInfo;

    public UrlLauncher(Context context) {
        this.context = context;
        logger = FragmentLogger.create(this);
    }

    private PackageInfo getPackageInfo2() {
        return packageInfoLoaded ? packageInfo : loadPackageInfo();
    }

    private PackageInfo loadPackageInfo() {
        try {
            synchronized (this) {
                if (!packageInfoLoaded) {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    packageInfoLoaded = true;
                }
            }
            return packageInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void launch(String url, Bundle bundle) {
        getLogger().log(url);
        if (bundle == null) {
            w_2 unit = w_2.b;
        } else {
            x_2.f(getLogger().record(new p2_2().R3("extra: ").R3(((k0_2) g1_2.MODULE$.r().a(m0_2.MODULE$)).I((r0_2) ((f5_2) o2_2.MODULE$.b(bundle.keySet()).a()).map(new ExtraEntry(this, bundle), e2_2.MODULE$.e())).mkString("\n")).toString()));
        }
        parseUrlParams(url).foreach(new LinkOpener(this, bundle));
    }

    public a1_2<Uri> buildUris(final d0_2<String, String> params) {
        getLogger().log(params.mkString("\n"));
        return params.get(UrlLauncherKeys.MODULE$.getBrowseUrlKey()).r(new UriParamsBuilder(this, params));
    }

    public String resolveQueryValue(e_2.f_2 key) {
        QueryParamKeys queryParamKeys = QueryParamKeys.MODULE$;
        e_2.f_2 packageNameKey = queryParamKeys.PackageName();
        if (packageNameKey == null) {
            if (key == null) return context.getPackageName();
        } else if (packageNameKey.equals(key)) return context.getPackageName();
        e_2.f_2 versionNameKey = queryParamKeys.VersionName();
        if (versionNameKey == null) {
            if (key == null) return getPackageInfo2().versionName;
        } else if (versionNameKey.equals(key)) return getPackageInfo2().versionName;
        e_2.f_2 versionCodeKey = queryParamKeys.VersionCode();
        if (versionCodeKey == null) {
            if (key == null) return x_2.g(getPackageInfo2().getLongVersionCode()).toString();
        } else if (versionCodeKey.equals(key)) return x_2.g(getPackageInfo2().getLongVersionCode()).toString();
        e_2.f_2 appElementKey = queryParamKeys.AppElement();
        if (appElementKey == null) {
            if (key == null) return new AppInfoProvider(context).getUserAgent();
        } else if (appElementKey.equals(key)) return new AppInfoProvider(context).getUserAgent();
        throw new x0_2(key);
    }

    public FragmentLogger getLogger() {
        return logger;
    }

    public Intent createIntent(Uri uri, a1_2<String> packageNameOption, Bundle bundle) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        a1_2 pkg = b1_2.MODULE$.a(bundle).m(new ApplicationIdExtractor(this));

        if (!y0_2.MODULE$.equals(packageNameOption)) {
            if (packageNameOption instanceof z1_2) {
                final String pkgName = (String) ((z1_2) packageNameOption).x();
                intent.setPackage(pkgName);
                pkg = pkg.j(new PackageMatcher(this, pkgName));
            } else {
                throw new x0_2(packageNameOption);
            }
        }

        return intent.putExtra("com.android.browser.application_id", (String) pkg.p(new PackageNameSupplier()));
    }

    // Only URLs whose path is the about path carry launch parameters in their query.
    public a1_2<d0_2<String, String>> parseUrlParams(String url) {
        final Uri uri = Uri.parse(url);
        String aboutPath = UrlLauncherKeys.MODULE$.getAboutPath();
        String uriPath = uri.getPath();

        if (aboutPath == null ? uriPath == null : aboutPath.equals(uriPath)) {
            return b1_2.MODULE$.a(uri.getEncodedQuery()).r(new UrlParamParser(this));
        }
        return (a1_2<d0_2<String, String>>) (a1_2) y0_2.MODULE$;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class QueryParamKeys extends e_2 {
        public static QueryParamKeys MODULE$ = null;
        private final e_2.f_2 PackageName;
        private final e_2.f_2 VersionName;
        private final e_2.f_2 VersionCode;
        private final e_2.f_2 AppElement;

        static {
            new QueryParamKeys();
        }

        private e_2.f_2 createKey(String param) {
            return c(new p2_2().R3("query_").R3(param).toString());
        }

        {
            MODULE$ = this;

            this.PackageName = createKey("packageName");
            this.VersionName = createKey("versionName");
            this.VersionCode = createKey("versionCode");
            this.AppElement = createKey("appElement");
        }

        public e_2.f_2 AppElement() {
            return AppElement;
        }

        public e_2.f_2 PackageName() {
            return PackageName;
        }

        public e_2.f_2 VersionCode() {
            return VersionCode;
        }

        public e_2.f_2 VersionName() {
            return VersionName;
        }
    }

    public static class UrlLauncherKeys {
        public static UrlLauncherKeys MODULE$ = null;
        private final String aboutPath;
        private final String browseUrlKey;
        private final String browserPackageKey;
        private final l3_2<String> keys;

        static {
            new UrlLauncherKeys();
        }

        {
            MODULE$ = this;

            this.aboutPath = "/about/";

            this.browseUrlKey = "browse_url";

            this.browserPackageKey = "browser_package";

            String browseUrlKey = getBrowseUrlKey();
            String browserPkgKey = getBrowserPackageKey();

            this.keys = QueryParamKeys.MODULE$.x().toList().map(new QueryKeyToName(), u5.w_2.MODULE$.h())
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

        public a1_2<String> findKey(String key) {
            return getKeys().find(new NameMatcher(key));
        }

        public String getAboutPath() {
            return aboutPath;
        }

        public l3_2<String> getKeys() {
            return keys;
        }

        private static class QueryKeyToName extends l_2<e_2.f_2, String> implements Serializable {
            @Override
            public String apply_2(e_2.f_2 k) {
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
                return x_2.a(matches((String) o));
            }

            public boolean matches(String value) {
                return value == null ? expected == null : value.equals(expected);
            }
        }
    }

    private static class UrlParamParser extends l_2<String, d0_2<String, String>> implements Serializable {

        public UrlParamParser(UrlLauncher launcher) {}

        @Override
        public d0_2<String, String> apply_2(String str) {

            g1_2 contextOptions = g1_2.MODULE$;

            return (d0_2) contextOptions
                    .r()
                    .a(contextOptions
                            .k((i2_2[]) contextOptions
                                    .N((Object[]) contextOptions
                                            .N(str.split(";"))
                                            .map(new UrlPairSplitter(this),
                                                    q5.a_2.MODULE$.b(g6.e_2.MODULE$.r(i2_2.class))))
                                    .withFilter(new MultiValuePairFilter(this))
                                    .flatMap(new PairValueExpander(this),
                                            q5.a_2.MODULE$.b(g6.e_2.MODULE$.r(i2_2.class)))));
        }

        private static class PairValueExpander extends l_2<i2_2<String, i2_2<String, String>>, e1_2<i2_2<String, String>>> implements Serializable {
            public PairValueExpander(UrlParamParser parser) {}

            @Override
            public e1_2<i2_2<String, String>> apply_2(i2_2<String, i2_2<String, String>> param) {
                if(param == null) {
                    throw new x0_2(param);
                } else {
                    i2_2<String, String> pair = param.d();
                    if(pair == null) {
                        throw new x0_2(param);
                    } else {
                        String k = pair.c();
                        String v = pair.d();
                        b1_2 bundleOption = b1_2.MODULE$;
                        return bundleOption.b(UrlLauncherKeys.MODULE$.findKey(k).r(new ValueDecoder(this,v)));
                    }
                }
            }

            private static class ValueDecoder extends l_2<String, i2_2<String, String>> implements Serializable {
                private final String value;

                public ValueDecoder(PairValueExpander expander, String s) {
                    value = s;
                }

                @Override
                public i2_2<String, String> apply_2(String s) {
                    return k1_2.MODULE$.a(g1_2.MODULE$.p(s),
                                    Decoder.instance.decode((String)new y1_2(g1_2.MODULE$.y(value)).drop_2(1)));
                }

            }
        }

        private static class MultiValuePairFilter extends l_2 implements Serializable {
            public MultiValuePairFilter(UrlParamParser parser) {}

            @Override
            public Object apply_2(Object o) {
                return x_2.a(hasMultipleValues((i2_2)o));
            }

            public boolean hasMultipleValues(i2_2<String, i2_2<String, String>> param) {
                if(param == null) throw new x0_2(param);
                i2_2<String, String> pair = param.d();
                if (pair == null)  throw new x0_2(param);
                String v = pair.d();

                return 1 < new y1_2(g1_2.MODULE$.y(v)).size();
            }
        }

        // Splits "name=value" into the name and the rest starting at '='.
        private static class UrlPairSplitter extends l_2<String, i2_2<String, i2_2<String, String>>> implements Serializable {
            public UrlPairSplitter(UrlParamParser parser) {}

            @Override
            public i2_2<String, i2_2<String, String>> apply_2(String str) {
                i2_2 split = new y1_2(g1_2.MODULE$.y(str)).span(new NotEqualsSignMatcher(this));
                if(split == null) {
                    throw new x0_2(split);
                } else {
                    j2_2 headItemsValue = new j2_2<>(split, split.c(), split.d());
                    i2_2 parts = (i2_2)headItemsValue.c();
                    String tailItems = (String)headItemsValue.d();
                    String headItemsValue2 = (String)headItemsValue.v();
                    return new i2_2<>(str,(i2_2<String, String>) parts);
                }
            }

            private static class NotEqualsSignMatcher extends l_2<Object, Object> implements Serializable {
                public NotEqualsSignMatcher(UrlPairSplitter splitter) {}

                @Override
                public Object apply_2(Object o) {
                    return x_2.a(apply(x_2.v(o)));
                }

                public boolean apply(char c) {
                    return c != '=';
                }
            }
        }
    }

    private static class QueryKeyAppender extends l_2 implements Serializable {
        private final UriParamsBuilder outer;
        private final Uri.Builder builder;

        public QueryKeyAppender(UriParamsBuilder paramsBuilder, Uri.Builder b) {
            outer = paramsBuilder;
            builder = b;
        }

        @Override
        public Object apply_2(Object o) {
            appendParam((e_2.f_2) o);
            return w_2.b;
        }

        public void appendParam(e_2.f_2 key) {
            outer.params.get(key.toString()).foreach(new QueryParamAppender(this, key));
        }

        private static class QueryParamAppender extends l_2<String, Uri.Builder> implements Serializable {
            private final QueryKeyAppender outer;
            private final e_2.f_2 key;

            public QueryParamAppender(QueryKeyAppender appender, e_2.f_2 k) {
                outer = appender;
                key = k;
            }

            @Override
            public Uri.Builder apply_2(String value) {
                return outer.builder.appendQueryParameter(value, outer.outer.getOuter().resolveQueryValue(key));
            }
        }
    }

    private static class UriParamsBuilder extends l_2<String, Uri> implements Serializable {
        public final d0_2<String, String> params;
        private final UrlLauncher urlLauncher;

        public UriParamsBuilder(UrlLauncher launcher, d0_2<String, String> p) {
            urlLauncher = launcher;
            params = p;
        }

        @Override
        public Uri apply_2(String baseUrl) {
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            QueryParamKeys.MODULE$.x().foreach(new QueryKeyAppender(this, builder));
            return builder.build();
        }

        public UrlLauncher getOuter() {
            return urlLauncher;
        }
    }

    private static class LinkOpener extends l_2 implements Serializable {
        private final UrlLauncher launcher;
        public final Bundle bundle;

        public LinkOpener(UrlLauncher launcher, Bundle extras) {
            this.launcher = launcher;
            bundle = extras;
        }

        @Override
        public Object apply_2(Object params) {
            openEach((d0_2) params);
            return w_2.b;
        }

        public void openEach(d0_2<String, String> params) {
            getOuter().buildUris(params).foreach(new UriOpener(this, params));
        }

        public UrlLauncher getOuter() {
            return launcher;
        }

        private static class UriOpener extends l_2 implements Serializable {
            private final LinkOpener linkOpener;
            private final d0_2<String, String> params;

            public UriOpener(LinkOpener linkOpener, d0_2<String, String> p) {
                this.linkOpener = linkOpener;
                params = p;
            }

            @Override
            public Object apply_2(Object uri) {
                open((Uri)uri);
                return w_2.b;
            }

            public void open(Uri uri) {
                linkOpener.getOuter().getLogger().log(uri.toString());
                openUntilHandled(params.get(UrlLauncherKeys.MODULE$.getBrowserPackageKey()), uri);
            }

            // If the requested browser package cannot handle the intent, tries once more without it.
            private void openUntilHandled(a1_2 packageNames, Uri uri) {
                for (a1_2 packageNameOption = packageNames; ! LauncherModule.MODULE$.createLauncher(linkOpener.getOuter().context).open(linkOpener.getOuter().createIntent(uri, packageNameOption, linkOpener.bundle)) && packageNameOption.q(); packageNameOption = y0_2.MODULE$);
                w_2 unit = w_2.b;
            }
        }
    }

    private class PackageNameSupplier extends h6.e_2<String> implements Serializable {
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
            return x_2.a(matches((String) packageName));
        }
        public boolean matches(String packageName) {
            return packageName == null ? expectedPackage == null : packageName.equals(expectedPackage);
        }
    }


    private static class ExtraEntry extends l_2<String, i2_2<String, Object>> implements Serializable {
        private final Bundle extras;

        public ExtraEntry(UrlLauncher launcher, Bundle b) {
            extras = b;
        }

        @Override
        public i2_2<String, Object> apply_2(String s) {
            return k1_2.MODULE$.a(g1_2.MODULE$.p(s),extras.get(s));
        }
    }

    private static class ApplicationIdExtractor extends l_2<Bundle, a1_2<String>> implements Serializable {
        public ApplicationIdExtractor(UrlLauncher launcher) {}

        @Override
        public a1_2<String> apply_2(Bundle b) {
            return b1_2.MODULE$.a(b.get("com.android.browser.application_id")).r(new ApplicationIdExtractor.BrowserPackageNormalizer(this));
        }

        private static class BrowserPackageNormalizer extends l_2<Object, String> implements Serializable {
            public BrowserPackageNormalizer(ApplicationIdExtractor extractor) {}

            @Override
            public String apply_2(Object id) {
                String pkgName = id.toString();
                return pkgName.startsWith("com.android.browser") ? "com.android.browser" : pkgName;
            }
        }
    }
}
