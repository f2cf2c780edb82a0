package cafebabe;

/**
 * The third-party add provider the hand add page uses; {@link ThirdPartyAddManager} is the one there
 * is.
 */
public interface ThirdPartyAddProvider {
}
