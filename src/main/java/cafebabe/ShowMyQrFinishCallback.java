/*
 * Finishes the given ShowMyQrActivity whenever FamilyFragmentManager's finish listener fires, and
 * holds no other state.
 */
package cafebabe;

import com.huawei.smarthome.family.activity.ShowMyQrActivity;

/**
 * 关闭二维码页面的回调
 */
public class ShowMyQrFinishCallback implements FamilyFragmentManager.OnFinishListener {
    public final ShowMyQrActivity activity;

    public ShowMyQrFinishCallback(ShowMyQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
