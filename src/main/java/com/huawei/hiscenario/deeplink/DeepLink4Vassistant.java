/*
 * Takes the deep-link request from the launch URI's query string rather than from intent extras,
 * and otherwise relies entirely on DeepLinkActivity's handling. Each query parameter becomes a
 * string entry in the returned Bundle. With no URI, no parameters, or a URI that cannot list them,
 * the result is FindBugs.nullRef().
 */
package com.huawei.hiscenario.deeplink;

import android.net.Uri;
import android.os.Bundle;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hms.common.utils.CollectionUtil;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeepLink4Vassistant extends DeepLinkActivity {
    public static final Logger LOG = LoggerFactory.getLogger(DeepLink4Vassistant.class);

    @Override
    public Bundle getRequestParams() {
        Uri data = this.getIntent().getData();
        if (data != null) {
            try {
                // Android throws UnsupportedOperationException here for a non-hierarchical URI,
                // which is why the catch below exists.
                final Set<String> queryParameterNames = data.getQueryParameterNames();
                if (CollectionUtil.isEmpty(queryParameterNames)) {
                    return FindBugs.nullRef();
                }
                final Bundle bundle = new Bundle();
                for (String queryParameterName : queryParameterNames) {
                    // For a key repeated in the query, getQueryParameter yields only its first
                    // decoded value.
                    bundle.putString(queryParameterName, data.getQueryParameter(queryParameterName));
                }
                return bundle;
            } catch (UnsupportedOperationException e) {
                LOG.error("getParams from url error!");
            }
        }

        return FindBugs.nullRef();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
    }
}
