package cafebabe;

/**
 * One item of a {@link BannerConfig}.
 */
public class BannerConfigItem {
}
