package cafebabe;

/**
 * Told when a position index changes.
 */
public interface IndexListener {
    void onIndexChanged(int index);
}
