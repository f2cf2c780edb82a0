package cafebabe;

/**
 * App string resources by id.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return AppContextHelper.getStringById(resId);
    }
}
