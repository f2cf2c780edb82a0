package cafebabe;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * The deep link rule of routes only offered in the supported regions: it holds when the app's
 * region is supported.
 */
public final class CustRegionAssertion {
    public boolean check(Activity activity, Bundle bundle) {
        return CustCommUtil.isSupportedRegion();
    }
}
