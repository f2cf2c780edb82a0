/*
 * Reacts only to error code -1 by sending empty message 13 to the presenter's handler; every other
 * code, message and payload is ignored.
 */
package cafebabe;

import androidx.annotation.Nullable;

public class SortResultCallback implements BaseResultCallback {
    public final SortPresenter presenter;

    public SortResultCallback(SortPresenter sortPresenter) {
        this.presenter = sortPresenter;
    }

    @Override
    public void onResult(int errCode, String errMsg, @Nullable Object data) {
        if (errCode == -1) {
            this.presenter.handler.sendEmptyMessage(13);
        }
    }
}
