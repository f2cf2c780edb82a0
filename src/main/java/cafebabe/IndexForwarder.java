package cafebabe;

/**
 * Forwards each index change it receives to the accessory-add controller given at construction,
 * through that controller's static handler.
 */
public class IndexForwarder implements IndexListener {
    public final AccessoryAddController target;

    public IndexForwarder(AccessoryAddController accessoryAddController) {
        this.target = accessoryAddController;
    }

    @Override
    public void onIndexChanged(int i) {
        AccessoryAddController.handleIndexChanged(this.target, i);
    }
}
