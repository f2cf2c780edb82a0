package cafebabe;

/**
 * The press action an earphone reports for a touch gesture (the action code the touch settings
 * pages show as checked).
 */
public class LongPressInfo {
    public int action;
}
