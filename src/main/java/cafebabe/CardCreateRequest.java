package cafebabe;

import android.content.Context;

/**
 * Request to the car screen to create a HiCar card with the given content; the car's answer (the
 * new card id, or a cancel) goes to the callback.
 */
public class CardCreateRequest extends HiCarTask {
    private static final String TAG = "CardCreateRequest";

    public final CardData cardData;

    public final Context context;

    public final CardCallback callback;

    public CardCreateRequest(CardData cardData, Context context, CardCallback callback) {
        this.cardData = cardData;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void sendBundleToHiCar() {
        // The car's card-create interface is not in the tree (the car service offers only its
        // capability bundles): the request is cancelled, so the pending task is dropped.
        AppLogger.w(true, TAG, "card create interface not available");
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void release() {
    }
}
