// Stand-in for the HMS PayResult (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Result;

/**
 * The outcome of a payment.
 */
public class PayResult extends Result {
}
