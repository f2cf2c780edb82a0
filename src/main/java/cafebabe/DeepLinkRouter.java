package cafebabe;

/**
 * Router a DeepLinkHandler is bound to; the handler only checks that one is present.
 */
public interface DeepLinkRouter {
}
