package cafebabe;

/**
 * What the answer handler of an HMS call gets: it ends the call's task with a result or an
 * exception. The handlers reach it as resultCallback or callback, under the names they use.
 */
public class Callback2<TResult> {
    public final HmsTaskCompletionSource<TResult> task = new HmsTaskCompletionSource<>();

    public final Callback2<TResult> resultCallback = this;

    public final Callback2<TResult> callback = this;

    public void setResult(TResult result) {
        // The handlers hand failures in through setResult too, as the API exception they built.
        if (result instanceof Exception) {
            task.setException((Exception) result);
            return;
        }
        task.setResult(result);
    }

    public void onResult(TResult result) {
        task.setResult(result);
    }

    public void onSuccess(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public void onFailure(Exception e) {
        task.setException(e);
    }
}
