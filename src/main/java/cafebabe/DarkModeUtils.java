package cafebabe;

/**
 * Dark mode checks under the name some callers use; they are those of DarkModeUtils2.
 */
public class DarkModeUtils extends DarkModeUtils2 {
    public static boolean isDarkMode() {
        return isDarkMode2();
    }
}
