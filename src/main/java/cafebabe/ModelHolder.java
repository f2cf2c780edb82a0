package cafebabe;

/**
 * Holder with one mutable data field.
 */
public class ModelHolder {
    public StatusBarHelper data;
}
