package cafebabe;

import androidx.annotation.Nullable;

/**
 * The end of a lottery draw started from a card: the presenter's draw record is marked finished,
 * whatever the answer (the awards themselves are reloaded by DrawRequestCallback).
 */
public class DrawResultCallback implements BaseResultCallback {
    private static final String TAG = "DrawResultCallback";

    public final LotterySignPresenter presenter;

    public final int position;

    public DrawResultCallback(LotterySignPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, TAG, new Object[]{"draw of card ", position, " ended: ", errorCode});
        if (presenter != null) {
            presenter.drawRecord.drawFinished = true;
        }
    }
}
