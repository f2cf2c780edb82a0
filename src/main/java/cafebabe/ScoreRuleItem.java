package cafebabe;

/**
 * One section of the score rules page: a heading and its text, in the current language.
 */
public class ScoreRuleItem {
    private String title;

    private String content;

    public ScoreRuleItem() {
    }

    public ScoreRuleItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
