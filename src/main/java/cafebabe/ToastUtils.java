package cafebabe;

/**
 * The toast helpers of MainThreadToast, under the name these callers use.
 */
public class ToastUtils extends MainThreadToast {
    public static void show(CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void showToast(int resId) {
        showToastRes(resId);
    }
}
