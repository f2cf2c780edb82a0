package cafebabe;

/**
 * The CSRF parameter and token of the router's web API, as last returned by the router; they are
 * sent back with each request that changes something.
 */
public class CsrfHolder {
    public static volatile String csrfParam;

    public static volatile String csrfToken;
}
