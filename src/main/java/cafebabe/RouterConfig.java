package cafebabe;

/**
 * What a router reports of its configuration: whether it is configured (0 configured, 1 not yet)
 * and the kind of request it answers with.
 */
public class RouterConfig {
    public int configStatus;
    public int requestType;
}
