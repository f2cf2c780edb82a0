package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Part of the main page's start (message 210), off the main thread: the accessory configuration
 * (ConfigHolder, as the overseas main page sets it up when created) gets the application context.
 */
public class MainActivityInitTask implements Runnable {
    public final MainActivity activity;

    public MainActivityInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity == null) {
            return;
        }
        ConfigHolder.SingletonHolder.INSTANCE.init(activity.getApplicationContext());
    }
}
