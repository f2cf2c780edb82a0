package cafebabe;

/**
 * Where the lookup of the knowledge (FAQ) domain stands: 0 not started, 1003 loading, 1004
 * failed, 1005 loaded.
 */
public class KnowledgeDomainState {
    private static final KnowledgeDomainState INSTANCE = new KnowledgeDomainState();

    public volatile int state;

    public static KnowledgeDomainState getInstance() {
        return INSTANCE;
    }
}
