/*
 * Checks that every PredefineParamType constant gives its own enum name with a dollar sign in
 * front as its event name.
 */
package com.huawei.hianalytics.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PredefineParamTypeTest {
    @Test
    public void everyParameterKeyIsItsPredefinedName() {
        for (PredefineParamType type : PredefineParamType.values()) {
            assertEquals("$" + type.name(), type.getEventName());
        }
    }
}
