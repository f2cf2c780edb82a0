package cafebabe;

/**
 * Holds one display row; it starts visible and disabled.
 */
public class TrustCircleParams {
    public boolean visible = true;
    public boolean enabled = false;
    public String name;
    public String value;
    public String title;
    public String content;

    /**
     * The two resource ids are ignored: the name comes from the title and the value from the
     * content, while the title and content fields stay null.
     */
    public TrustCircleParams(int nameRes, int valueRes, String title, String content) {
        this.name = title;
        this.value = content;
    }
}
