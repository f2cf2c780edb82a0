package cafebabe;

/**
 * The toast helpers of UiThread2, under the name these callers use.
 */
public class ToastUtils extends UiThread2 {
    public static void show(CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void showToast(int resId) {
        showToastRes(resId);
    }
}
