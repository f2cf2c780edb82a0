/*
 * Empty class with no fields or methods; only its type exists.
 */
package cafebabe;

public class EmptyHolder3 {
}
