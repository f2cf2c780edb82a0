package cafebabe;

import android.content.Context;

/**
 * The application context of the scene part, set at app start and again after a domain refresh.
 */
public class ScenarioContextHolder {
    public static final ScenarioContextHolder INSTANCE = new ScenarioContextHolder();

    public Context context;

    private ScenarioContextHolder() {
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
