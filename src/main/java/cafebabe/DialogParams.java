package cafebabe;

/**
 * Dialog parameters under the name some callers use; they are those of DialogParams2.
 */
public class DialogParams extends DialogParams2 {
    public DialogParams() {
        super();
    }

    public DialogParams(String title, String content) {
        super(title, content);
    }
}
