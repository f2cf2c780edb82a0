package cafebabe;

/**
 * Starter of the customer service (feedback) page: the callers set the issue and product details
 * on it and start it; it is the feedback manager.
 */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static FaqFeedbackManager getInstance() {
        return FaqFeedbackManager.getInstance();
    }
}
