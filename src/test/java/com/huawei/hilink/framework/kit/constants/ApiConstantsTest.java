/*
 * Checks that each ApiConstants enum round-trips through its integer wire value: intToEnum on a
 * constant's own value must give back that constant, for Type, Source, NotifyType, ShareType and
 * RuleCategory. The loops over values() also catch two constants sharing a value, since intToEnum
 * could then return only one of them and the other assertion would fail.
 */
package com.huawei.hilink.framework.kit.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ApiConstantsTest {
    @Test
    public void everyWireValueMapsBackToItsConstantAndUnknownValuesGiveNull() {
        for (ApiConstants.Type value : ApiConstants.Type.values()) {
            assertEquals(value, ApiConstants.Type.intToEnum(value.getType()));
        }
        for (ApiConstants.Source value : ApiConstants.Source.values()) {
            assertEquals(value, ApiConstants.Source.intToEnum(value.getSource()));
        }
        for (ApiConstants.NotifyType value : ApiConstants.NotifyType.values()) {
            assertEquals(value, ApiConstants.NotifyType.intToEnum(value.getNotifyType()));
        }
        for (ApiConstants.ShareType value : ApiConstants.ShareType.values()) {
            assertEquals(value, ApiConstants.ShareType.intToEnum(value.getShareType()));
        }
        for (ApiConstants.RuleCategory value : ApiConstants.RuleCategory.values()) {
            assertEquals(value, ApiConstants.RuleCategory.intToEnum(value.getRuleCategory()));
        }
        // Each of these values is expected to match no constant of its enum, so intToEnum gives
        // null instead of throwing.
        assertNull(ApiConstants.Type.intToEnum(2));
        assertNull(ApiConstants.Source.intToEnum(-1));
        assertNull(ApiConstants.NotifyType.intToEnum(3));
        assertNull(ApiConstants.ShareType.intToEnum(2));
        assertNull(ApiConstants.RuleCategory.intToEnum(3));
    }
}
