/*
 * Loads Metadata for a request's URL. A cached entry is served at once; otherwise the file is read
 * in a background SimpleAsyncTask. load checks the LruCache first; on a miss, LoadTask reads the
 * file and catches any Throwable into an Either. onPostExecute then caches any success and hands
 * the result to deliverResult. deliverResult passes the Either to the single listener held at that
 * moment. That listener must be attached through attachListener before the result arrives, because
 * results delivered while no listener is held are dropped.
 */
package metadata;

import android.content.Context;
import android.net.Uri;

import androidx.collection.LruCache;

import h6.l_2;
import scala.runtime.BoxedUnit;

import scala.util.Either;
import scala.util.Left;
import scala.util.Right;

import jp.co.ixnerex.toolbox.os.SimpleAsyncTask;

import media.Metadata;
import media.MetadataReader;

import scala.Option;
import scala.Option$;
import scala.package$;
import scala.MatchError;
import scala.None$;
import scala.Some;
import scala.runtime.AbstractFunction0;

@SuppressWarnings("unchecked")
public class MetadataLoadProxy {

    /**
     * Keyed by the request URL string, and filled only by LoadTask successes.
     */
    public final LruCache<String, Metadata> cache;

    /**
     * Starts as None$.MODULE$, and clear resets it to that; attachListener replaces the whole value
     * rather than adding to it.
     */
    private Option<MetadataListener> listeners = (Option<MetadataListener>) (Option) None$.MODULE$;

    public MetadataLoadProxy(LruCache<String, Metadata> cache) {
        this.cache = cache;
    }

    private Option<MetadataListener> getListeners() {
        return this.listeners;
    }

    private void setListeners(Option<MetadataListener> listeners) {
        this.listeners = listeners;
    }

    public void load(MetadataRequest request, Context context) {
        // The same URL string serves as the cache key and, once parsed, as the Uri that is read.
        String url = request.getUrl();

        // Only a Some lookup counts as a hit, and it is delivered before load returns; anything
        // else starts a LoadTask and is delivered later from onPostExecute.
        Option<Metadata> cached = Option$.MODULE$.apply(this.cache.get(url));

        if (cached instanceof Some) {
            Metadata metadata = ((Some<Metadata>) cached).x();
            // The Right is built with explicit type arguments so that it matches deliverResult's
            // Either<Throwable, Metadata>.
            deliverResult(
                    request,
                    package$.MODULE$.Right().<Throwable, Metadata>apply(metadata)
            );
        } else {
            // Only the application context is handed to the task, not the context passed in.
            Context appContext = context.getApplicationContext();
            // execute1 hands the parsed Uri to doInBackground1 on the background side.
            new LoadTask(request, url, appContext).execute1(Uri.parse(url));
        }
    }

    /**
     * Every listener held at delivery time gets the result: Left goes to onError, Right to onLoaded,
     * and any other Either throws MatchError.
     */
    public void deliverResult(final MetadataRequest request, final Either<Throwable, Metadata> result) {
        // While no listener is held the Option is None, so a result that arrives after clear is
        // silently lost.
        getListeners().foreach(
                new l_2() {
                    @Override
                    public Object apply_2(Object o) {
                        MetadataListener listener = (MetadataListener) o;
                        Either<Throwable, Metadata> result1 = result;
                        if (result1 instanceof Left) {
                            Throwable error = (Throwable) ((Left) result1).a();
                            listener.onError(request, error);
                        } else if (result1 instanceof Right) {
                            Metadata value = (Metadata) ((Right) result1).b();
                            listener.onLoaded(request, value);
                        } else {
                            throw new MatchError(result1);
                        }
                        return BoxedUnit.UNIT;
                    }
                }
        );
    }

    public void clear() {
        setListeners((Option<MetadataListener>) (Option) None$.MODULE$);
    }

    public void attachListener(MetadataListener listener) {
        // Option.apply turns a null listener into None, so attaching null has the same effect as
        // clear.
        setListeners(Option$.MODULE$.<MetadataListener>apply(listener));
    }

    public final class LoadTask extends SimpleAsyncTask<Uri, Void, Either<Throwable, Metadata>> {

        /**
         * Kept so that onPostExecute can store a successful result under the same cache key that
         * load looked up.
         */
        public final String url;
        public final Context appContext;

        private final MetadataRequest request;

        public LoadTask(MetadataRequest request, String url, Context appContext) {
            this.request = request;
            this.url = url;
            this.appContext = appContext;
        }

        @Override
        public Either<Throwable, Metadata> doInBackground1(Uri values) {
            // The read runs inside the function passed to e; the Either it returns is what
            // onPostExecute receives.
            return scala.util.control.Exception$.MODULE$.allCatch().either(
                    new AbstractFunction0<Metadata>() {
                        @Override
                        public Metadata apply() {
                            // allCatch catches any Throwable from read, so a failure comes back as
                            // a Left instead of escaping the background thread.
                            return new MetadataReader().read(appContext, values);
                        }
                    }
            );
        }

        @Override
        public void onPostExecute(Either<Throwable, Metadata> result) {
            // Only a Right result is cached; a Left skips the put but is still delivered.
            result.right().foreach(
                    new l_2<Metadata, Metadata>() {
                        @Override
                        public Metadata apply_2(Metadata metadata) {
                            // put returns the value it replaced, and foreach discards it.
                            return cache.put(url, metadata);
                        }
                    }
            );
            // Caching happens before delivery, so a listener that calls load again for the same
            // URL inside onLoaded gets a cache hit.
            deliverResult(request, result);
        }
    }
}
