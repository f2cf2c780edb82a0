package cafebabe;

/**
 * The app-wide state under the name some callers use; it is the state of AppContext2.
 */
public class AppContext extends AppContext2 {
    /**
     * The signed-in account's login id and name; empty while nobody is signed in.
     */
    public static String loginUserId;

    public static String accountName;
}
