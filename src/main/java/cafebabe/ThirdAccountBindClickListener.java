package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

/**
 * 第三方账号绑定页面的点击监听
 *
 */
public class ThirdAccountBindClickListener implements View.OnClickListener {
    public final ThirdAccountBindActivity activity;

    /**
     * 初始化方法
     *
     * @param thirdAccountBindActivity 活动入口activity
     */
    public ThirdAccountBindClickListener(ThirdAccountBindActivity thirdAccountBindActivity) {
        this.activity = thirdAccountBindActivity;
    }

    @Override
    public void onClick(View view) {
        // Agreeing closes the bind notice and starts the authorisation.
        ThirdAccountBindActivity.dismissBindDialog(activity);
    }
}
