/*
 * Holds one integer constant, 0, for the case where no synchronisation is done.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.constants;

public class SyncType {
    public static final int NO_SYNC = 0;
}
