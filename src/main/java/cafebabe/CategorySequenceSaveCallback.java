package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.roomdata.CategorySortManager;

/**
 * The cloud's answer to the saved room order of a home; the order is already kept locally, so the
 * answer is only logged.
 */
public class CategorySequenceSaveCallback implements BaseResultCallback {
    private static final String TAG = "CategorySortManager";

    private final CategorySortManager manager;

    public CategorySequenceSaveCallback(CategorySortManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        Logger2.info(true, TAG, new Object[]{"saveCategorySequenceToCloud errCode=", errorCode});
    }
}
