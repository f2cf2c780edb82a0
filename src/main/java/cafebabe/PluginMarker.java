/*
 * Declares an empty marker interface with no methods or constants.
 */
package cafebabe;

public interface PluginMarker {
}
