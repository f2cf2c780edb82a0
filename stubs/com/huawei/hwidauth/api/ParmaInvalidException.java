// Stand-in for the hwidauth ParmaInvalidException (not served as a jar): only what this app calls.
package com.huawei.hwidauth.api;

/**
 * A call was given a missing or invalid argument (the name keeps the library's spelling).
 */
public class ParmaInvalidException extends Exception {
    public ParmaInvalidException(String message) {
        super(message);
    }
}
