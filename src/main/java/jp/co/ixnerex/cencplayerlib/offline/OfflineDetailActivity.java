package jp.co.ixnerex.cencplayerlib.offline;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.details.DetailsBinder;
import app.details.SessionFactory;

/**
 * The offline item's detail screen: the local file named by the intent's data (a file URI), its
 * details bound by DetailsBinder; the thumbnail starts the player on the file. Without a file URI
 * the screen closes.
 */
public class OfflineDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data == null || data.getPath() == null) {
            finish();
            return;
        }
        File file = new File(data.getPath());
        setTitle(file.getName());
        setContentView(R.layout.offline_detail);
        new DetailsBinder(SessionFactory.create(this, file), findViewById(android.R.id.content)).bind();
    }
}
