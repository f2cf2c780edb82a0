package cafebabe;

/**
 * The plugin download manager under the name the device-control and main pages use; its work is
 * PluginManager2's.
 */
public class PluginManager extends PluginManager2 {
}
