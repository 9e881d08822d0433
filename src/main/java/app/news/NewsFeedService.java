package app.news;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.news2.FeedLoader;
import app.news2.NewsCache;
import app.news2.NewsCacheFactory;
import app.news2.NewsFeed;

import jp.co.ixnerex.toaster.R;

import scala.util.Either;

/**
 * Downloads the Atom news feed into the news cache, started by NewsMixin. The feed address is the
 * preference {@link #PREF_FEED_URL}, by default the string resource news_feed_url. A feed that parses
 * is merged with the cached one (visit marks kept) and saved; a failed download or a malformed feed
 * leaves the cache as it is.
 */
public class NewsFeedService extends Service {
    public static final String PREF_FEED_URL = "news_feed_url";
    private static final String TAG = "NewsFeedService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Context context = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    update(context);
                } finally {
                    stopSelf(startId);
                }
            }
        }, TAG).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String feedUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_FEED_URL, context.getString(R.string.news_feed_url));
    }

    /** Fetches, parses and stores the feed; returns the parse result (Left on any failure). */
    public static Either<Throwable, NewsFeed> update(Context context) {
        Either<Throwable, NewsFeed> parsed;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl(context)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                parsed = FeedLoader.MODULE$.parseStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            parsed = scala.package$.MODULE$.Left().apply(e);
        }
        if (parsed.isRight()) {
            synchronized (NewsFeedService.class) {
                NewsCache cache = NewsCacheFactory.MODULE$.open(context);
                cache.save(parsed.right().get().merge(cache.load()));
            }
        } else {
            Log.w(TAG, "news feed not updated", parsed.left().get());
        }
        return parsed;
    }
}
