package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.PermissionNoticeActivity;

/**
 * "OK" of the dialog that asks whether to leave without granting the permissions: the app exits,
 * as the back key does on the page.
 */
public class ExitDialogOkListener implements PromptDialogParams.ButtonClickListener {
    public final PermissionNoticeActivity activity;

    public ExitDialogOkListener(PermissionNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        AgreementPrefs.setRunning(false);
        EventBus.dispatch(new EventBus.Event("action_kill_all_process"));
    }
}
