package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.utils.Checker;

/**
 * It's for you to obtain IapClient, this class can help you get the IapClient.
 */
public class Iap {
    /**
     * It Get the IapClient object by providing activity object
     *
     * @param activity The {@link Activity} object.
     * @return The {@link IapClient} object.
     */
    public static IapClient getIapClient(Activity activity) {
        // Checker.assertNonNull rejects a null activity up front, so no client is built around a
        // missing Activity.
        Checker.assertNonNull(activity);
        return new b(activity);
    }

    /**
     * It Get the IapClient object by providing context object
     *
     * @param context The {@link Context} object
     * @return The {@link IapClient} object.
     */
    public static IapClient getIapClient(Context context) {
        // A null context is rejected here before any client is created.
        Checker.assertNonNull(context);
        return new b(context);
    }

    /**
     * It Get the IapClient object
     *
     * @param activity The {@link Activity} object.
     * @param publicKey The public key.
     * @return The {@link IapClient} object.
     */
    public static IapClient getIapClient(Activity activity, String publicKey) {
        // Both the activity and the public key must be non-null; either null fails before b is
        // constructed.
        Checker.assertNonNull(activity);
        Checker.assertNonNull(publicKey);
        return new b(activity, publicKey);
    }
}
