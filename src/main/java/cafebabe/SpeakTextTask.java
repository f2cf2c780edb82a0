/*
 * Shows the held text as a toast through MainThreadToast when run, passing 0 as the second
 * argument.
 */
package cafebabe;

public final class SpeakTextTask implements Runnable {
    public final CharSequence text;

    @Override // java.lang.Runnable
    public void run() {
        MainThreadToast.showToast(this.text, 0);
    }

    public SpeakTextTask(CharSequence charSequence) {
        this.text = charSequence;
    }
}
