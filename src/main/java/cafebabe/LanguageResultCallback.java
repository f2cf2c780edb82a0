/*
 * Callback for the cloud language-type update started from ChangeLanguageActivity. It only logs
 * the returned error code and message under that activity's tag and changes no state.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.mine.language.activity.ChangeLanguageActivity;

/**
 * 设置 Cloud 语种结果返回接口
 *
 */
public class LanguageResultCallback implements BaseResultCallback {

    public final ChangeLanguageActivity activity;

    public LanguageResultCallback(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String errorMsg, @Nullable Object extra) {
        AppLogger.info(true, ChangeLanguageActivity.TAG, "update language type result errorCode msg", errorCode,
                errorMsg);
    }
}
