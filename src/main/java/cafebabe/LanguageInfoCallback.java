/*
 * Receives the device's language info, stores it on the activity and posts the label update to the
 * UI thread. Errors are ignored, and a null result changes nothing.
 */
package cafebabe;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;
import com.huawei.perrier.ota.spp.entity.LanguageInfo;

/**
 * 语言信息返回
 *
 */
public class LanguageInfoCallback implements RequestCallback2 {
    public final DeviceSettingActivity activity;

    /**
     * 带参构造函数
     *
     * @param deviceSettingActivity 设备设置activity
     */
    public LanguageInfoCallback(DeviceSettingActivity deviceSettingActivity) {
        this.activity = deviceSettingActivity;
    }

    @Override
    public void onError(int errorCode) {
        // ignored
    }

    @Override
    public void onSuccess(Object language) {
        if (language == null) {
            return;
        }

        // The result must be a LanguageInfo or the cast throws. The display name is looked up on
        // the calling thread before the update is posted.
        this.activity.languageInfo = (LanguageInfo) language;
        String currentLanguage = this.activity.languageInfo.getCurrentLanguage();
        String languageName = this.activity.languageMap.get(currentLanguage);
        this.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The preference defaults to true, so an unset preference shows the follow-system
                // text rather than the mapped name.
                if (AppUtils.getPreference("LANGUAGE_FOLLOW_SYSTEM", Boolean.TRUE)) {
                    LanguageInfoCallback.this.activity.languageSettingContent.setText(R.string.language_follow_system_content);
                } else {
                    LanguageInfoCallback.this.activity.languageSettingContent.setText(languageName);
                }
            }
        });
    }
}
