// Stand-in for the maker's data-security SDK call that labels a database file with a data
// protection level (not served as a jar): only what this app calls.
package cafebabe;

import android.content.Context;

public final class DataSecurityHelper {
    private DataSecurityHelper() {
    }

    /**
     * Labels the named database with the level ("S2"...). Plain Android has no such label, so
     * the stand-in leaves the file as it is.
     */
    public static void setDataSecurityLevel(Context context, String level, int flag, String dbName) {
    }
}
