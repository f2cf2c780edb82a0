package cafebabe;

/**
 * Receives card updates. The callback field is a public reference that subclasses can use to reach
 * the controller.
 */
public abstract class CardListener {
    /**
     * The Callback.
     */
    public CardController callback;

    /**
     * On state changed.
     *
     * @param deviceCard     the device card
     * @param state          the state
     * @param value          the value
     * @param isSwitchOpened the is switch opened
     */
    public abstract void onStateChanged(CardModel deviceCard, int state, String value, boolean isSwitchOpened);

    /**
     * On text changed.
     *
     * @param deviceCard the device card
     * @param value      the value
     */
    public abstract void onTextChanged(CardModel deviceCard, String value);
}
