/*
 * Passes the id chosen in a choice dialog to the custom settings activity's catalogue-index
 * handler.
 */
package cafebabe;

import com.huawei.smarthome.about.CustomSettingsActivity;

/**
 * 自定义设置目录选中回调
 */
public class CustomSettingsResultCallback implements ChoiceDialogParams.ChoiceListener {
    public final CustomSettingsActivity mActivity;

    /**
     * 自定义设置目录选中回调构造方法
     *
     * @param activity 上下文
     */
    public CustomSettingsResultCallback(CustomSettingsActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onResult(int id, String name) {
        // Only the id is forwarded; the chosen name is ignored, so the activity must map ids to
        // catalogue entries itself.
        mActivity.handleSelectCatalogueIndex(id);
    }
}
