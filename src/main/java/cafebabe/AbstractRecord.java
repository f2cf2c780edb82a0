/*
 * Gives every subclass a public, mutable int field named sequence.
 */
package cafebabe;

public abstract class AbstractRecord {
    public int sequence;
}
