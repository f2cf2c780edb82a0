package cafebabe;

/**
 * The app's database operator under the name part of the code uses: the same forwarding operator
 * as {@link AppContextHelper#sDatabaseOperator}.
 */
public class DatabaseHolder {
    public static final DatabaseOperator sDatabaseOperator = AppContextHelper.sDatabaseOperator;

    private DatabaseHolder() {
    }
}
