package cafebabe;

/**
 * Receives the text the user entered in an input dialog.
 */
public interface OnTextResultListener {
    void onResult(String text);
}
