package cafebabe;

import android.os.Bundle;

/**
 * The class parse the result of bundle
 *
 * @param <T> the type of the parsed result.
 */
public abstract class BundleResultCallback<T> implements BundleCallback {
    public BaseResultCallback<T> mCallback;

    /**
     * The callback is stored unchecked; a null here fails only when a bundle arrives.
     */
    public BundleResultCallback(BaseResultCallback<T> callback) {
        mCallback = callback;
    }

    /**
     * When we get the result of bundle, we should call onResult of callback to give the data to caller.
     * So before we give the result to caller, we need parse the bundle to right format.
     *
     * @param bundle data to parse
     * @return parsed object of type we need.
     */
    public abstract T parseResult(Bundle bundle);

    @Override
    public void onBundleReceived(Bundle bundle) {
        // The parsed value is passed on as it is, including null if parseResult returns null.
        mCallback.onResult(0, "", parseResult(bundle));
    }
}
