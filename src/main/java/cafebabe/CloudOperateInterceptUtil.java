package cafebabe;

/**
 * The name the control path uses for the cloud operation intercept check; the state is the one
 * CloudInterceptUtil holds.
 */
public class CloudOperateInterceptUtil extends CloudInterceptUtil {
    private CloudOperateInterceptUtil() {
    }
}
