package cafebabe;

import java.lang.ref.WeakReference;

/**
 * A result callback that holds its page weakly, so a pending request does not keep the page
 * alive. Each result is handed on with the page, which is null once the page is gone.
 */
public abstract class ActivityCallbackBase implements BaseResultCallback<Object> {
    public final WeakReference<Object> ref;

    public ActivityCallbackBase(Object owner) {
        this.ref = new WeakReference<>(owner);
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        handleResult(ref.get(), errorCode, msg, data);
    }

    /**
     * @param owner the page given to the constructor, or null once it is gone
     */
    public abstract void handleResult(Object owner, int errorCode, String msg, Object data);
}
