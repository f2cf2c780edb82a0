/*
 * Empty interface; implementing it adds no methods.
 */
package cafebabe;

public interface MarkerInterface3 {
}
