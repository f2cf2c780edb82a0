// Stand-in for the HiCar SDK RemoteServiceNotRunning (not served as a jar): only what this app calls.
package com.huawei.hicarsdk.exception;

/**
 * The car service the request needs is not running.
 */
public class RemoteServiceNotRunning extends Exception {
    public RemoteServiceNotRunning() {
        super("remote service not running");
    }
}
