package cafebabe;

/**
 * Holder of the status bar helper of a device page.
 */
public class ModelHolder {
    public StatusBarHelper statusBarHelper;
}
