package player.model;

import static org.junit.Assert.*;

import android.content.ComponentName;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.toaster.content.copy.service.FileCopyService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The copy client gets the service's registry; a copy reports progress and lands; no overwrite without asking. */
@RunWith(RobolectricTestRunner.class)
public class FileCopyServiceTest {

    private static CopyTaskState await(CopyTaskRegistry registry, long id) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            CopyTaskState state = registry.getTask(id).getState();
            if (state.result.getStatus() != CopyResult.Status.NOT_YET) return state;
            Thread.sleep(20);
        }
        throw new AssertionError("copy did not finish");
    }

    @Test
    public void copiesAFileAndRefusesToOverwrite() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File source = new File(dir, "clip.mp4");
        Files.write(source.toPath(), new byte[200_000]);
        FileCopyService service = Robolectric.buildService(FileCopyService.class).create().get();
        final List<FileCopyHelper.CopyServiceBinder> connected = new ArrayList<>();
        FileCopyHelper.ServiceConnector connector = new FileCopyHelper.ServiceConnector() {
            @Override
            protected void onConnected(ComponentName name, FileCopyHelper.CopyServiceBinder binder) {
                connected.add(binder);
            }
        };
        connector.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), FileCopyService.class),
                service.onBind(FileCopyHelper.createIntent(RuntimeEnvironment.getApplication())));
        assertTrue(connector.isConnected());
        CopyTaskRegistry registry = connected.get(0).getService();

        CopyRequest request = CopyRequest.create(source, new File(dir, "out").getPath(), false);
        long id = registry.enqueue(request);
        assertEquals(CopyResult.Status.SUCCEEDED, await(registry, id).result.getStatus());
        assertEquals(200_000, new File(dir, "out/clip.mp4").length());

        CopyTaskState again = await(registry, registry.enqueue(request));
        assertEquals(CopyResult.Status.ERROR, again.result.getStatus());
    }
}
