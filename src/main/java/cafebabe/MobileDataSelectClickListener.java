package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.SettingsActivity;
import com.huawei.smarthome.mine.plugin.activity.MobileDataDownloadSelectActivity;

/**
 * 移动数据下载设置入口响应事件
 *
 */
public class MobileDataSelectClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public MobileDataSelectClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    /**
     * The explicit class name limits the intent to an activity in this app. The result comes back
     * under request code 1111.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(this.activity.mContext.getPackageName(),
            MobileDataDownloadSelectActivity.class.getName());
        this.activity.startActivityForResult(intent, 1111);
    }
}
