/*
 * Gives the app one stable random identifier. getUuid reads it from the default shared
 * preferences, and only when nothing is stored under the key does it create a random UUID, save it
 * and return it, so later calls and later runs get the same string.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * Thinの一意識別に使用するUUID
 * 新規ではdeviceUuidProvider.getUuid();でSharedPreferencesへ保存して返し、
 * 次回以降は、存在している値を返す。
 */
public class UuidProvider {

    private Context context;

    // UUIDをSharedPreferencesに格納する際のkey
    private final String key = "uuid_key";

    private SharedPreferences preferences;

    /**
     * コンストラクター
     */
    public UuidProvider(Context context) {
        super();
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 新しくUUIDを作成して返す
     */
    private String generateUuid() {
        // UUIDを作成
        String uuid = UUID.randomUUID().toString();

        // SharedPreferencesに格納
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, uuid);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value, so an immediate getUuid returns it.
        editor.apply();

        return uuid;
    }

    /**
     * UUID取得
     * UUIDが存在しない場合は新たに作成して返す
     */
    public String getUuid() {
        // SharedPreferencesから取得
        String uuid = preferences.getString(key, null);
        if (uuid == null) {
            // なければ作成
            uuid = generateUuid();
        }
        return uuid;
    }
}
