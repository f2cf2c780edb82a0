package cafebabe;

/**
 * The same lookup as {@link BannerManager} under the name some banner views use.
 */
public class BannerRegistry extends BannerManager {
}
