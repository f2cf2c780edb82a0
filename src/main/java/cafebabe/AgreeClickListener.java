package cafebabe;

import android.app.Activity;
import android.view.View;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Agree button of the overseas agreement update dialog: stores the current versions of the
 * privacy statement (1) and the user agreement (0), as accepting them at first start does, so the
 * dialog is not offered again.
 */
public class AgreeClickListener implements PromptDialogParams.ButtonClickListener {
    public final Activity activity;

    public AgreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        AppLogger.info(true, "AgreeClickListener", "oversea agreement update agreed");
        DataBaseApi.setInternalStorage("privacy_oversea_code", String.valueOf(1));
        DataBaseApi.setInternalStorage("agreement_oversea_code", String.valueOf(0));
    }
}
