package cafebabe;

/**
 * LZMA coder state: 0 to 6 after a literal, 7 to 11 after a match or rep.
 */
public final class LzmaState {
    public int value;
}
