package cafebabe;

/**
 * The screen and bar sizes of ScreenUtils, under the name these callers use.
 */
public class StatusBarUtils extends ScreenUtils {
}
