package cafebabe;

/**
 * The answer of the car screen to a card creation request: the id it gave the new card, or the
 * request being cancelled.
 */
public interface CardCallback {
    void onCardCreated(int cardId);

    void onCancel();
}
