/*
 * Takes the share entry that matches the mall page's address and loads its title, content and
 * picture into the page, together with the page's current address.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.VmallDetailActivity;
import com.huawei.smarthome.hilink.entity.entity.model.VmallAdShareInfo;

/**
 * The share configuration of the mall page arrived: the entry of the page's address sets what
 * the page shares.
 */
public class ShareConfigCallback implements BaseResultCallback {
    public final VmallDetailActivity activity;

    public ShareConfigCallback(VmallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        // Stops here on a failure code, on null data (no entry matched the address), on any other
        // data type, or when the page is closing.
        if (errorCode != 0 || !(data instanceof VmallAdShareInfo) || activity.isFinishing()) {
            return;
        }
        final VmallAdShareInfo shareInfo = (VmallAdShareInfo) data;
        // runOnUiThread runs this at once when already on the UI thread and posts it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadShareInfo(shareInfo.getShareTitle(), shareInfo.getShareContent(), shareInfo.getSharePic(),
                    activity.getCurrentUrl());
            }
        });
    }
}
