package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;

import java.util.Map;

/**
 * Takes the target home's card order after a transfer of a folder's devices and has the corrector
 * put the moved devices in it; a failed read leaves the order as it is.
 */
public class CloudSeqCallback implements BaseResultCallback {
    public final CategoryManageActivity activity;

    public final SeqCorrector corrector;

    public CloudSeqCallback(CategoryManageActivity activity, SeqCorrector corrector) {
        this.activity = activity;
        this.corrector = corrector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, CategoryManageActivity.TAG, "getDeviceSequence errorCode = ", errorCode);
        if (errorCode != 0 || !(data instanceof Map) || corrector == null) {
            AppLogger.warn(true, CategoryManageActivity.TAG, "get device sequence failed");
            return;
        }
        corrector.correct((Map<String, DeviceCardSeq>) data);
    }
}
