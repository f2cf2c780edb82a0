/*
 * Empty abstract base type that declares no members or behavior.
 */
package cafebabe;

public abstract class AbstractBase {
}
