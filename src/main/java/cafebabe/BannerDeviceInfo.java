package cafebabe;

/**
 * One entry of a banner configuration's "devices" JSON list.
 */
public class BannerDeviceInfo {
}
