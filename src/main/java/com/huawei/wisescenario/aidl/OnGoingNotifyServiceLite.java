/*
 * Subclass of OnGoingNotifyService that adds nothing, so it behaves the same under another class
 * name.
 */
package com.huawei.wisescenario.aidl;

public class OnGoingNotifyServiceLite extends OnGoingNotifyService {
}
