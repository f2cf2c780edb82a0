// Stand-in for the hwcloudjs INoProguard marker (not served as a jar): only what this app calls.
package com.huawei.hwcloudjs.support.enables;

/**
 * Marks classes whose names and fields must survive shrinking, as they are read by reflection.
 */
public interface INoProguard {
}
