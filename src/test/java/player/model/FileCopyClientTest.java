/*
 * Binds FileCopyService in Robolectric by handing the service's own binder to the shadow
 * application, then uses the connected registry to enqueue copies of a 200000-byte random file.
 * Each task is polled until its status leaves NOT_YET. A plain copy must succeed with full
 * progress and identical bytes. The same copy without overwrite must fail, and an overwriting copy
 * from a missing source must fail without changing the existing target.
 */
package player.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.toaster.content.copy.service.FileCopyService;

/** The copy client binds the copy service, enqueues copies and observes their state. */
@RunWith(RobolectricTestRunner.class)
public class FileCopyClientTest {
    /**
     * TemporaryFolder creates a fresh directory for each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder dirs = new TemporaryFolder();

    private CopyTaskState await(ObservableState task) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about 2 s, while the status is NOT_YET; the last state
        // is returned either way, so a timeout shows up as a failed status assertion.
        for (int i = 0; i < 200 && task.getState().result.getStatus() == CopyResult.Status.NOT_YET; i++) {
            Thread.sleep(10);
        }
        return task.getState();
    }

    @Test
    public void bindsEnqueuesAndReportsResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service is built and asked for its binder directly, so no real binding takes place.
        IBinder binder = Robolectric.buildService(FileCopyService.class).create().get().onBind(FileCopyHelper.createIntent(app));
        // Registering the binder for this component makes the shadow application deliver it to any
        // bindService call that targets FileCopyService.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileCopyService.class), binder);

        final List<CopyTaskRegistry> connected = new ArrayList<>();
        FileCopyHelper.ServiceConnector connector = new FileCopyHelper.ServiceConnector() {
            @Override
            protected void onConnected(ComponentName name, FileCopyHelper.CopyServiceBinder b) {
                connected.add(b.getService());
            }
        };
        assertTrue(connector.bind(app));
        // The connection callback is posted to the main looper, so it runs only on this idle;
        // connected stays empty until then.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connected.size());
        CopyTaskRegistry registry = connected.get(0);

        File source = dirs.newFile("movie.mp4");
        byte[] bytes = new byte[200_000];
        // A fixed seed gives the same bytes on every run.
        new java.util.Random(1).nextBytes(bytes);
        Files.write(source.toPath(), bytes);
        File target = dirs.newFolder("sd");

        final List<CopyTaskState> seen = new ArrayList<>();
        long id = registry.enqueue(CopyRequest.create(source, target.getPath(), false));
        ObservableState task = registry.getTask(id);
        assertNotNull(task);
        CopyTaskState done = await(task);
        assertEquals(CopyResult.Status.SUCCEEDED, done.result.getStatus());
        assertEquals(1.0, done.progress.getFraction(), 0.0);
        // The copy keeps the source file name inside the target directory.
        assertArrayEquals(bytes, Files.readAllBytes(new File(target, "movie.mp4").toPath()));

        // The same copy again without overwrite is refused.
        task = registry.getTask(registry.enqueue(CopyRequest.create(source, target.getPath(), false)));
        task.addObserver(new StateObserver() {
            @Override
            protected void onStateChanged(ObservableState observable, CopyTaskState state) {
                seen.add(state);
            }
        });
        assertEquals(CopyResult.Status.ERROR, await(task).result.getStatus());

        // An overwriting copy whose source cannot be opened fails and leaves the copy in place.
        task = registry.getTask(registry.enqueue(CopyRequest.create(new File(dirs.getRoot(), "gone/movie.mp4"), target.getPath(), true)));
        assertEquals(CopyResult.Status.ERROR, await(task).result.getStatus());
        // The earlier copy's bytes are still in place after the failed overwrite.
        assertArrayEquals(bytes, Files.readAllBytes(new File(target, "movie.mp4").toPath()));
        connector.unbind(app);
    }
}
