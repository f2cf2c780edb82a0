/*
 * Cancel-button listener for a prompt dialog in ShareSelectAccountActivity. A click only writes an
 * info log under the activity's tag. The activity reference is stored at construction.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.activity.ShareSelectAccountActivity;

public class ShareCancelClickListener implements PromptDialogParams.CancelListener {
    public final ShareSelectAccountActivity activity;

    public ShareCancelClickListener(ShareSelectAccountActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onCancelButtonClick(View view) {
        Logger2.info(true, ShareSelectAccountActivity.SIMPLE_NAME_TAG, new Object[]{"cancel button click"});
    }
}
