package cafebabe;

/**
 * The phone's id as the reports name it: the fault id of a BI fault report, and the id that a
 * feedback carries so the uploaded logs (whose file names hold the same id) can be matched to it.
 */
public final class AppPaths {
    private AppPaths() {
    }

    public static String getFaultId() {
        return AppFileUtils.getSafeId();
    }

    public static String getSubUuid() {
        return AppFileUtils.getSafeId();
    }
}
