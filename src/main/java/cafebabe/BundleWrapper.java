package cafebabe;

import android.os.Bundle;

/**
 * The safe bundle reads of BundleReader under the name some callers use.
 */
public class BundleWrapper extends BundleReader {
    public BundleWrapper(Bundle bundle) {
        super(bundle);
    }
}
