// Stand-in for the HiCar SDK CarAttributes (not served as a jar; field names are the library's
// obfuscated ones): only what this app calls.
package com.huawei.hicarsdk.capability.attributes;

/**
 * What a connected car says about itself: a the error code (0 when read), b and c the two parts
 * of its model id, d its unique device id.
 */
public class CarAttributes {
    public int a;

    public String b;

    public String c;

    public String d;
}
