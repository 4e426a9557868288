package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * Singleton holding this install's id: a random UUID made on the first load and kept in the
 * default preferences, so it stays the same across starts. loadDeviceId must run before getUuid.
 */
public class DeviceIdProvider {
    private static DeviceIdProvider instance;
    private String uuid;

    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            instance = new DeviceIdProvider();
        }
        return instance;
    }

    public void loadDeviceId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        uuid = prefs.getString("prefDeviceUuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("prefDeviceUuid", uuid).commit();
        }
    }

    public String getUuid() {
        return uuid;
    }
}
