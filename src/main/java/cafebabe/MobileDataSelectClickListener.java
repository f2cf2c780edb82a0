package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.plugin.activity.MobileDataDownloadSelectActivity;

/**
 * 移动数据下载设置入口响应事件
 * (the same row of SettingsActivity and of the overseas OverseaCloudSettingActivity; both pages
 * read result 1111 back in onActivityResult)
 */
public class MobileDataSelectClickListener implements View.OnClickListener {
    public final Activity activity;

    public MobileDataSelectClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The explicit class name limits the intent to an activity in this app. The result comes back
     * under request code 1111.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(this.activity.getPackageName(),
            MobileDataDownloadSelectActivity.class.getName());
        this.activity.startActivityForResult(intent, 1111);
    }
}
