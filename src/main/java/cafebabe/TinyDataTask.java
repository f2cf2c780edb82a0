package cafebabe;

import android.content.Context;

/**
 * The scheduled job of {@link ListUtil2#scheduleTinyTask}: sends the awake command with the
 * package, command code and info it was given to the push service.
 */
public class TinyDataTask implements Runnable {
    private final Context context;

    private final String packageName;

    private final int command;

    private final String info;

    public TinyDataTask(Context context, String packageName, int command, String info) {
        this.context = context;
        this.packageName = packageName;
        this.command = command;
        this.info = info;
    }

    @Override
    public void run() {
        ListUtil2.sendAwakeAppCommand(context, packageName, command, info);
    }
}
