package cafebabe;

/**
 * Maps a key byte's position to its slot in a 1024-byte packed key buffer (see KeyProvider).
 */
public class IndexMapper {
    /**
     * The slot of position index for a key of length bytes, with the buffer's factor and offset.
     */
    public static int mapIndex(int index, int length, int factor, int offset) {
        // The key scramble is not in the sources; this is reached only with key material.
        throw new UnsupportedOperationException("key scramble not available");
    }
}
