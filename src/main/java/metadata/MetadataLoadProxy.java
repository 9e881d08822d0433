package metadata;

import android.content.Context;
import android.net.Uri;

import androidx.collection.e_2;

import h6.l_2;
import h6.w_2;

import util.result.c_2;
import util.result.f_2;
import util.result.n_2;

import jp.co.ixnerex.toolbox.os.SimpleAsyncTask;

import media.Metadata;
import media.MetadataReader;

import q5.a1_2;
import q5.b1_2;
import q5.m2_2;
import q5.x0_2;
import q5.y0_2;
import q5.z1_2;

@SuppressWarnings("unchecked")
public class MetadataLoadProxy {

    /**
     * Keyed by the URL string exactly as getUrl returns it; LoadTask adds entries after each load.
     */
    public final e_2<String, Metadata> cache;

    /**
     * Starts as y0_2.MODULE$, and clear resets it to that; attachListener replaces the whole value
     * rather than adding to it.
     */
    private a1_2<MetadataListener> listeners = (a1_2<MetadataListener>) (a1_2) y0_2.MODULE$;

    public MetadataLoadProxy(e_2<String, Metadata> cache) {
        this.cache = cache;
    }

    private a1_2<MetadataListener> getListeners() {
        return this.listeners;
    }

    private void setListeners(a1_2<MetadataListener> listeners) {
        this.listeners = listeners;
    }

    public void load(MetadataRequest request, Context context) {
        String url = request.getUrl();

        // Only a z1_2 lookup counts as a hit, and it is delivered before load returns; anything
        // else starts a LoadTask and is delivered later from onPostExecute.
        a1_2<Metadata> cached = b1_2.MODULE$.a(this.cache.get(url));

        if (cached instanceof z1_2) {
            Metadata metadata = ((z1_2<Metadata>) cached).x();
            deliverResult(
                    request,
                    m2_2.MODULE$.h().<Throwable, Metadata>a(metadata)
            );
        } else {
            // Only the application context reaches the task, so the caller's own context is not
            // held while the read runs.
            Context appContext = context.getApplicationContext();
            new LoadTask(request, url, appContext).execute1(Uri.parse(url));
        }
    }

    /**
     * Every listener held at delivery time gets the result: f_2 goes to onError, n_2 to onLoaded,
     * and any other c_2 throws x0_2.
     */
    public void deliverResult(final MetadataRequest request, final c_2<Throwable, Metadata> result) {
        getListeners().foreach(
                new l_2() {
                    @Override
                    public Object apply_2(Object o) {
                        MetadataListener listener = (MetadataListener) o;
                        c_2<Throwable, Metadata> result1 = result;
                        if (result1 instanceof f_2) {
                            Throwable error = (Throwable) ((f_2) result1).j();
                            listener.onError(request, error);
                        } else if (result1 instanceof n_2) {
                            Metadata value = (Metadata) ((n_2) result1).j();
                            listener.onLoaded(request, value);
                        } else {
                            throw new x0_2(result1);
                        }
                        return w_2.b;
                    }
                }
        );
    }

    public void clear() {
        setListeners((a1_2<MetadataListener>) (a1_2) y0_2.MODULE$);
    }

    public void attachListener(MetadataListener listener) {
        setListeners(b1_2.MODULE$.<MetadataListener>a(listener));
    }

    public final class LoadTask extends SimpleAsyncTask<Uri, Void, c_2<Throwable, Metadata>> {

        public final String url;
        public final Context appContext;

        private final MetadataRequest request;

        public LoadTask(MetadataRequest request, String url, Context appContext) {
            this.request = request;
            this.url = url;
            this.appContext = appContext;
        }

        @Override
        public c_2<Throwable, Metadata> doInBackground1(Uri values) {
            // The read runs inside the function passed to e; the c_2 it returns is what
            // onPostExecute receives.
            return k6.g_2.MODULE$.a().e(
                    new h6.e_2<Metadata>() {
                        @Override
                        public Metadata apply() {
                            return new MetadataReader().read(appContext, values);
                        }
                    }
            );
        }

        @Override
        public void onPostExecute(c_2<Throwable, Metadata> result) {
            // The cache is written before deliverResult, so a listener that calls load again for
            // this URL reads whatever this put stored.
            result.b().j(
                    new l_2<Metadata, Metadata>() {
                        @Override
                        public Metadata apply_2(Metadata metadata) {
                            return cache.put(url, metadata);
                        }
                    }
            );
            deliverResult(request, result);
        }
    }
}
