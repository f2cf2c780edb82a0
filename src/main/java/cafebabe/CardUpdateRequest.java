package cafebabe;

/**
 * Request to the car screen to show new content on the HiCar card of the given id.
 */
public class CardUpdateRequest extends HiCarTask {
    private static final String TAG = "CardUpdateRequest";

    public final int cardId;

    public final CardData cardData;

    public CardUpdateRequest(int cardId, CardData cardData) {
        this.cardId = cardId;
        this.cardData = cardData;
    }

    @Override
    public void sendBundleToHiCar() {
        // The car's card-update interface is not in the tree (the car service offers only its
        // capability bundles): the card keeps its content.
        AppLogger.w(true, TAG, "card update interface not available, cardId ", cardId);
    }

    @Override
    public void release() {
    }
}
