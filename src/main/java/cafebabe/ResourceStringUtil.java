package cafebabe;

/**
 * App string resources by id.
 */
public final class ResourceStringUtil {
    private ResourceStringUtil() {
    }

    public static String getString(int resId) {
        return AppContextHelper.getStringById(resId);
    }
}
