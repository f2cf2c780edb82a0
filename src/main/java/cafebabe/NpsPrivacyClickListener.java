/*
 * Click listener that opens the privacy detail by passing its stored activity to
 * NpsPrivacyActivity.launchDetail; the clicked view is ignored.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.nps.activity.NpsPrivacyActivity;

/**
 * 隐私声明点击事件
 *
 */
public class NpsPrivacyClickListener implements View.OnClickListener {
    public final NpsPrivacyActivity activity;

    /**
     * 构造
     * @param activity 隐私声明页面
     */
    public NpsPrivacyClickListener(NpsPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NpsPrivacyActivity.launchDetail(activity);
    }
}
