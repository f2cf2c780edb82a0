package cafebabe;

import android.content.Context;
import android.os.Bundle;

/**
 * The parameters of a request to another app's service, as the bundle it is sent with.
 */
public abstract class RequestParamsProvider {
    /**
     * The parameters as a bundle.
     */
    public abstract Bundle toBundle();

    /**
     * The bundle a request made from the given context is sent with: the parameters.
     */
    public Bundle getParams(Context context) {
        return toBundle();
    }

    public Bundle buildParams(Context context) {
        return getParams(context);
    }
}
