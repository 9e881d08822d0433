package app.details;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.StorageRepository;

/**
 * Work done once when the app starts fresh (not for an intent with data): the storage choice is
 * settled, so that the only storage there is becomes the selected one, and files left in the old
 * layout are moved (FileTransporter).
 */
public final class StartupTasks {
    public static final StartupTasks MODULE$ = new StartupTasks();

    private StartupTasks() {
    }

    public void run(Context context) {
        StorageRepository repository = new StorageRepository(context);
        int index = repository.findDefaultIndex();
        if (index >= 0) repository.select(index);
        // The old file layout is migrated once the start-up has settled; FileTransporter is built
        // here on the main thread, whose Looper its Handler posts the result toast to.
        new Handler(Looper.getMainLooper()).post(new FileTransporter(context));
    }
}
