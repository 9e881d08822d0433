package jp.co.ixnerex.cencplayerlib.offline.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Base of the offline engine's services: each command runs in turn on one worker thread. */
public abstract class OfflineService extends Service {
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WORKER.execute(() -> {
            try {
                handle(intent);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "failed", e);
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    /** Runs on the worker thread. */
    protected abstract void handle(Intent intent) throws Exception;
}
