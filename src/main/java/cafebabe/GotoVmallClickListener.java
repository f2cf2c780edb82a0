package cafebabe;

import com.huawei.smarthome.activity.PrinterSelectActivity;

/**
 * The printer choice page's link to the store: the same as {@link GoVmallClickListener}.
 */
public class GotoVmallClickListener extends GoVmallClickListener {
    public GotoVmallClickListener(PrinterSelectActivity activity) {
        super(activity);
    }
}
