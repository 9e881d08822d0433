package app.details;

import android.content.Context;

import app.core.StorageRepository;

/**
 * Work done once when the app starts fresh (not for an intent with data): the storage choice is
 * settled, so that the only storage there is becomes the selected one.
 */
public final class StartupTasks {
    public static final StartupTasks MODULE$ = new StartupTasks();

    private StartupTasks() {
    }

    public void run(Context context) {
        StorageRepository repository = new StorageRepository(context);
        int index = repository.findDefaultIndex();
        if (index >= 0) repository.select(index);
    }
}
