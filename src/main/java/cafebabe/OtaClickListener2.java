/*
 * A click handler for the upgrade button of the OTA page that disables the button and starts the
 * upgrade flow.
 */
package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.eyewear.activity.OTAActivity;

/**
 * OTA点击监听器
 */
public class OtaClickListener2 implements View.OnClickListener {
    /**
     * 缓存包含监听器的Activity对象
     */
    public final OTAActivity activity;

    /**
     * 构造
     *
     * @param activity activity
     */
    public OtaClickListener2(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled first, so more taps are not delivered while the upgrade is
        // starting.
        this.activity.upgradeButton.setEnabled(false);
        OTAActivity.handleUpgradeClick(this.activity, false);
    }
}
