package cafebabe;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.mine.MineFragment;

/**
 * Shows the personal page's guide (share entry, then encyclopedia entry) once the page is laid
 * out; the steps are built the first time, later runs only show the guide where it stands.
 */
public class MineGuideTask implements Runnable {
    public final MineFragment fragment;

    public MineGuideTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MineGuide helper = fragment.helper;
        FragmentActivity activity = fragment.getActivity();
        if (helper == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (helper.guideConfigs.isEmpty()) {
            helper.attachToActivity(activity, fragment.shareView, fragment.encyclopediaView);
            helper.showGuide(fragment.shareView, fragment.encyclopediaView);
        }
        helper.resume();
    }
}
