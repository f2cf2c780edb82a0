package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;
import com.huawei.smarthome.homeskill.security.view.PageRecyclerView;

/**
 * Builds the security skill page's video view once every device has answered its status: the
 * pager gets an adapter over the device cards, whose play failures go to the page's presenter,
 * and the preview frame, hidden until now, is shown.
 */
public class HandleCreateViewTask implements Runnable {
    private final SecuritySkillActivity activity;

    public HandleCreateViewTask(SecuritySkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.pageView == null) {
            return;
        }
        PageRecyclerView.PageAdapter adapter = activity.pageView.new PageAdapter(activity, activity.deviceItems);
        adapter.callback = new SecurityPlayListener(activity.deviceListener);
        activity.pageAdapter = adapter;
        activity.pageView.setAdapter(adapter);
        activity.previewFrame.setVisibility(View.VISIBLE);
    }
}
