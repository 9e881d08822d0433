package jp.co.ixnerex.toaster.content.copy.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import player.model.CopyRequest;
import player.model.CopyResult;
import player.model.CopyTaskRegistry;
import player.model.CopyTaskState;
import player.model.FileCopyHelper;
import player.model.ObservableState;
import player.model.Progress;

/**
 * Bound service that copies files one after another on a background thread. Clients bind through
 * FileCopyHelper.ServiceConnector and get the task registry from the binder: enqueue a request,
 * watch its state (progress, then SUCCEEDED, CANCELLED or ERROR), cancel it. A cancelled or failed
 * copy leaves no partial file; an existing destination is replaced only when the request allows
 * overwriting.
 */
public class FileCopyService extends Service {
    private static final int CHUNK = 64 * 1024;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Registry registry = new Registry();
    private final IBinder binder = new LocalBinder();

    public static Intent newIntent(Context context) {
        return new Intent(context, FileCopyService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        for (Task task : registry.tasks.values()) task.cancelled = true;
        worker.shutdown();
        super.onDestroy();
    }

    private final class LocalBinder extends Binder implements FileCopyHelper.CopyServiceBinder {
        @Override
        public CopyTaskRegistry getService() {
            return registry;
        }
    }

    /** One copy: its observable state and its cancel flag. */
    static final class Task extends Observable implements ObservableState {
        private volatile CopyTaskState state;
        volatile boolean cancelled;

        Task(CopyTaskState state) {
            this.state = state;
        }

        void update(CopyTaskState next) {
            state = next;
            notifyChanged();
        }

        @Override
        public void notifyChanged() {
            setChanged();
            notifyObservers(state);
        }

        @Override
        public CopyTaskState getState() {
            return state;
        }
    }

    final class Registry implements CopyTaskRegistry {
        private final AtomicLong ids = new AtomicLong();
        final Map<Long, Task> tasks = new ConcurrentHashMap<>();

        @Override
        public long enqueue(CopyRequest request) {
            final long id = ids.incrementAndGet();
            final Task task = new Task(CopyTaskState.create(id, request));
            tasks.put(id, task);
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    copy(task);
                }
            });
            return id;
        }

        @Override
        public void cancel(long taskId) {
            Task task = tasks.get(taskId);
            if (task != null) task.cancelled = true;
        }

        @Override
        public ObservableState getTask(long taskId) {
            return tasks.get(taskId);
        }
    }

    static void copy(Task task) {
        CopyRequest request = task.getState().request;
        File source = request.getSource();
        File destination = request.getDestination();
        if (task.cancelled) {
            task.update(task.getState().withResult(CopyResult.CANCELED));
            return;
        }
        if (destination.exists() && !request.isOverwrite()) {
            task.update(task.getState().withResult(CopyResult.error("destination exists: " + destination)));
            return;
        }
        long total = source.length();
        long start = SystemClock.elapsedRealtime();
        File parent = destination.getParentFile();
        if (parent != null) parent.mkdirs();
        File partial = new File(destination.getPath() + ".part");
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[CHUNK];
            task.update(task.getState().withProgress(new Progress(0, total, 0)));
            for (int n; (n = in.read(buffer)) > 0; ) {
                if (task.cancelled) break;
                out.write(buffer, 0, n);
                done += n;
                task.update(task.getState().withProgress(new Progress(done, total, SystemClock.elapsedRealtime() - start)));
            }
        } catch (IOException e) {
            partial.delete();
            task.update(task.getState().withResult(CopyResult.error(e.getMessage())));
            return;
        }
        if (task.cancelled) {
            partial.delete();
            task.update(task.getState().withResult(CopyResult.CANCELED));
        } else if ((destination.exists() && !destination.delete()) || !partial.renameTo(destination)) {
            partial.delete();
            task.update(task.getState().withResult(CopyResult.error("cannot write " + destination)));
        } else {
            task.update(task.getState().withResult(CopyResult.SUCCESS));
        }
    }
}
