package app.navigation;

/**
 * One link of a config: the text shown and the address it opens.
 */
public class LinkInfo {
    public String label;

    public String url;

    public LinkInfo(String label, String url) {
        this.label = label;
        this.url = url;
    }
}
