package cafebabe;

/**
 * Plain mutable holder with no checks; fields start at 0, false and null.
 */
public class StateHolder2 {
    public byte type;
    public byte mode;
    public boolean success;
    public Object response;
}
