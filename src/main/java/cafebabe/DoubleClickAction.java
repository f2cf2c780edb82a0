package cafebabe;

/**
 * What a double tap on the left and on the right earbud does, as action codes of the device.
 */
public class DoubleClickAction {
    public int leftAction;

    public int rightAction;

    public DoubleClickAction(int leftAction, int rightAction) {
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }
}
