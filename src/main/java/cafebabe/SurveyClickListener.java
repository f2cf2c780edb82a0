/*
 * A tap on the rolling menu's survey entry opens the public survey page, started from the
 * adapter's context.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.vmall.activity.PublicSurveyActivity;
import com.huawei.zhixuan.sapplibrary.adapter.home.RollingMenuAdapter;

/**
 * 调研问卷菜单点击监听: opens the public survey page.
 */
public class SurveyClickListener implements View.OnClickListener {
    public final RollingMenuAdapter adapter;

    public SurveyClickListener(RollingMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter only supplies its context; nothing from the tapped menu item goes into the
        // intent.
        Intent intent = new Intent(adapter.context, PublicSurveyActivity.class);
        SafeActivityStarter.safeStartActivity(adapter.context, intent);
    }
}
