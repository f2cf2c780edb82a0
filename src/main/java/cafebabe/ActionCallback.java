package cafebabe;

/**
 * Action callback interface
 */
public interface ActionCallback {
    /**
     * operate confirm
     */
    void confirm();

    /**
     * operate cancel
     */
    void cancel();
}
