package jp.co.ixnerex.toolbox.os;

import android.os.AsyncTask;

/** An AsyncTask that takes one parameter: doInBackground1 runs on a worker, onPostExecute on the UI thread. */
@SuppressWarnings("deprecation")
public abstract class SimpleAsyncTask<P, Progress, R> extends AsyncTask<P, Progress, R> {
    public abstract R doInBackground1(P param);

    @SafeVarargs
    @Override
    protected final R doInBackground(P... params) {
        return doInBackground1(params.length > 0 ? params[0] : null);
    }

    @SuppressWarnings("unchecked")
    public AsyncTask<P, Progress, R> execute1(P param) {
        return execute((P[]) new Object[]{param});
    }
}
