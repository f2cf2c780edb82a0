package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.db.DataBaseHelper;

/**
 * Creates the app's database helper with the application context at start, so every later caller
 * of DataBaseHelper.getInstance shares the one built from that context.
 */
public class DatabaseInitializer {
    private DatabaseInitializer() {
    }

    public static void init(Context context) {
        DataBaseHelper.getInstance(context);
    }
}
