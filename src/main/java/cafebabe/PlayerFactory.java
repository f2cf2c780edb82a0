package cafebabe;

/**
 * Holds the accessory link (playCallback) that the frame handlers send through; null while no link
 * is open, and a send then counts as failed.
 */
public class PlayerFactory {
    private static final PlayerFactory INSTANCE = new PlayerFactory();

    public volatile PlayCallback playCallback;

    private PlayerFactory() {
    }

    public static PlayerFactory getInstance() {
        return INSTANCE;
    }
}
