/*
 * Builds the user endpoint path with SharedHelpers.appendPrefixed on a fresh builder.
 */
package cafebabe;

public class UserApiPaths {
    public static String userPath() {
        return SharedHelpers.appendPrefixed(new StringBuilder(), "/home-manager/v1/user/");
    }
}
