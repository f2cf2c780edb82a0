package cafebabe;

import com.huawei.smarthome.activity.PrinterSelectActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * Back of the printer selection page's app bar: leaves the page.
 */
public class PrinterSelectAppBarListener extends HwAppBar.AppBarListener {
    public final PrinterSelectActivity activity;

    public PrinterSelectAppBarListener(PrinterSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
