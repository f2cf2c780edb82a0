package cafebabe;

/**
 * Command to the car screen to remove the HiCar card of the given id (HiCarCardManager's
 * destroyCard/removeAllCards).
 */
public class HiCarStatusTask extends HiCarTask {
    private static final String TAG = "HiCarStatusTask";

    public final int cardId;

    public HiCarStatusTask(int cardId) {
        this.cardId = cardId;
    }

    @Override
    public void sendBundleToHiCar() {
        // The car's card-remove interface is not in the tree (the car service offers only its
        // capability bundles), as for CardCreateRequest/CardUpdateRequest: nothing is sent.
        AppLogger.w(true, TAG, "card remove interface not available, cardId ", cardId);
    }

    @Override
    public void release() {
    }
}
