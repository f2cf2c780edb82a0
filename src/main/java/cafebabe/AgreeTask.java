package cafebabe;

/**
 * Completes the privacy sign when the user agrees to the service, as {@link DefaultAgreeTask} does;
 * it also carries the host's recommendation choice, which nothing in the tree reads yet.
 */
public class AgreeTask extends DefaultAgreeTask {
    public final String recommend;

    public AgreeTask(PrivacySignManager manager, String recommend) {
        super(manager);
        this.recommend = recommend;
    }
}
