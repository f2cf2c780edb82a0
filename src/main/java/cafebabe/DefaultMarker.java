/*
 * An empty subclass that adds nothing to MarkerBase.
 */
package cafebabe;

public class DefaultMarker extends MarkerBase {
}
