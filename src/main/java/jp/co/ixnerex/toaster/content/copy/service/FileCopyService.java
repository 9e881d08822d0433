/*
 * Runs file copies one at a time on a single worker thread and reports each copy through an
 * observable per-task state. enqueue gives a request a new id and stores its TaskState, and the
 * worker's copy writes a progress update after each chunk. At the end the worker sets the result
 * on the state. The binder hands out the Registry, which clients use to enqueue, cancel and look
 * up tasks; cancellation is a flag that the worker checks between chunks.
 */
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
import java.util.Observer;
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
 * Bound service that copies files one after another (FileCopyHelper.ServiceConnector binds it). Each
 * enqueued request gets an id and an observable state that reports progress and the result: an
 * existing destination is an error unless the request overwrites, and a cancelled copy is removed.
 */
public class FileCopyService extends Service {
    /**
     * The binder returns this object, so every client bound to the service shares its queue and
     * task ids.
     */
    private final Registry registry = new Registry();
    private final IBinder binder = new CopyBinder();

    public static Intent newIntent(Context context) {
        return new Intent(context, FileCopyService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // shutdownNow drops queued copies and interrupts the running one.
        registry.executor.shutdownNow();
        super.onDestroy();
    }

    private final class CopyBinder extends Binder implements FileCopyHelper.CopyServiceBinder {
        @Override
        public CopyTaskRegistry getService() {
            return registry;
        }
    }

    static final class TaskState extends Observable implements ObservableState {
        /**
         * volatile because the worker thread writes the state while client threads read it.
         */
        private volatile CopyTaskState state;
        /**
         * Set by cancel on a client thread and read by the worker between chunks.
         */
        volatile boolean cancelled;

        TaskState(CopyTaskState state) {
            this.state = state;
        }

        /**
         * Observers are called on the thread that calls set; during a copy that is the worker
         * thread.
         */
        void set(CopyTaskState next) {
            state = next;
            notifyChanged();
        }

        @Override
        public synchronized void addObserver(Observer observer) {
            super.addObserver(observer);
        }

        @Override
        public synchronized void deleteObserver(Observer observer) {
            super.deleteObserver(observer);
        }

        /**
         * setChanged is needed, or notifyObservers would skip the observers.
         */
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

    static final class Registry implements CopyTaskRegistry {
        /**
         * With one thread, tasks run in the order they were enqueued.
         */
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final AtomicLong ids = new AtomicLong();
        private final Map<Long, TaskState> tasks = new ConcurrentHashMap<>();

        @Override
        public long enqueue(CopyRequest request) {
            // Ids start at 1 and are never reused while the service lives.
            final long id = ids.incrementAndGet();
            final TaskState task = new TaskState(CopyTaskState.create(id, request));
            // The task is stored before it is queued, so getTask finds it as soon as enqueue
            // returns.
            tasks.put(id, task);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    CopyResult result = copy(task);
                    // The result is applied to the latest state, so the progress recorded so far
                    // is kept.
                    task.set(task.getState().withResult(result));
                }
            });
            return id;
        }

        @Override
        public void cancel(long taskId) {
            TaskState task = tasks.get(taskId);
            if (task != null) {
                task.cancelled = true;
            }
        }

        @Override
        public ObservableState getTask(long taskId) {
            // Returns null for an unknown id.
            return tasks.get(taskId);
        }

        private static CopyResult copy(TaskState task) {
            CopyRequest request = task.getState().request;
            File source = request.getSource();
            File destination = request.getDestination();
            // With overwrite off, an existing destination fails before anything is opened, so the
            // file is not touched.
            if (destination.exists() && !request.isOverwrite()) {
                return CopyResult.error("destination exists: " + destination);
            }
            long start = SystemClock.elapsedRealtime();
            long total = source.length();
            long done = 0;
            // With 64 KiB chunks, a 150 KiB file is copied in reads of 65536, 65536 and 22528
            // bytes, giving three progress updates.
            byte[] buffer = new byte[64 * 1024];
            // Marks that both streams opened, so that a failed open does not delete a file the
            // copy never wrote.
            boolean opened = false;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
                opened = true;
                // Cancellation is checked after each read and before the write, so a task
                // cancelled before its turn still creates the destination and then deletes it.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (task.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    task.set(task.getState().withProgress(new Progress(done, total, SystemClock.elapsedRealtime() - start)));
                }
            } catch (IOException e) {
                // After a write error, the partial destination is deleted before the error is
                // returned.
                if (opened) {
                    destination.delete();
                }
                return CopyResult.error(e.getMessage());
            }
            // A cancelled copy ends as CANCELED, and its partial file is removed.
            if (task.cancelled) {
                destination.delete();
                return CopyResult.CANCELED;
            }
            return CopyResult.SUCCESS;
        }
    }
}
