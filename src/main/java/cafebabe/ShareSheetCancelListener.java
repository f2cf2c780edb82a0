package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The share sheet is the whole share page: when it is canceled (outside touch or back), the page
 * closes too.
 */
public class ShareSheetCancelListener implements DialogInterface.OnCancelListener {
    private final Activity activity;

    public ShareSheetCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
