package common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline library database: one table, library, one row a content. status: 0 pending, 1
 * preparing, 2 downloading, 3 done, 4 error, 5 cancelled. location: 0 primary storage, 1 SD card.
 * cause: 1 file missing, 2 invalid, 10 no response, 11 secure storage, 12 expired/unavailable,
 * 13 locked, 19 timeout. history: 1 while the row is in the download history.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;
    private final Context appContext;

    private DatabaseHelper(Context context) {
        super(context, "offline_library.db", null, 1);
        appContext = context;
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DatabaseHelper(app);
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table library (_id integer primary key autoincrement, universal_name text not null default '', "
                + "revision text not null default '', url text, path text not null default '', status integer not null default 0, "
                + "location integer not null default 0, title text, total_size integer not null default 0, "
                + "downloaded_size integer not null default 0, downloaded_date text not null default '', create_date text, "
                + "cause integer not null default 0, history integer not null default 1);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
