/*
 * Checks ordering and equality of MemberDeviceEntity, which both read the attached
 * MemberInfoEntity. The display name is the member name, or the account name when the name is
 * empty, and ties are broken by user id. Members with no display name sort last.
 */
package com.huawei.hilink.framework.kit.entity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MemberDeviceEntityTest {
    private static MemberDeviceEntity member(String name, String account, String userId) {
        MemberInfoEntity info = new MemberInfoEntity();
        info.setName(name);
        info.setAccountName(account);
        info.setUserId(userId);
        MemberDeviceEntity entity = new MemberDeviceEntity();
        entity.setMemberInfo(info);
        return entity;
    }

    @Test
    public void membersSortByDisplayNameThenUserIdWithNamelessOnesLast() {
        MemberDeviceEntity nameless = member(null, null, "u1");
        MemberDeviceEntity bob = member("Bob", "acc-z", "u9");
        // The empty name falls back to the account, so this member shows as Alice and ties with
        // aliceLater, then comes first because u5 sorts before u7.
        MemberDeviceEntity aliceByAccount = member("", "Alice", "u5");
        MemberDeviceEntity aliceLater = member("Alice", null, "u7");
        List<MemberDeviceEntity> list = new ArrayList<>(Arrays.asList(nameless, bob, aliceLater, aliceByAccount));

        Collections.sort(list);

        assertEquals(Arrays.asList(aliceByAccount, aliceLater, bob, nameless), list);
    }

    @Test
    public void membersAreEqualWhenDisplayNameAndUserIdMatch() {
        // Different accounts do not matter once the shown names agree: an empty name with account
        // Alice equals the name Alice.
        assertEquals(member("", "Alice", "u5"), member("Alice", "other", "u5"));
        assertNotEquals(member("Alice", null, "u5"), member("Alice", null, "u6"));
        assertNotEquals(member("Alice", null, "u5"), member(null, null, "u5"));
        // A null name and an empty name without an account both give no display name, so the two
        // are equal for the same user id.
        assertEquals(member(null, null, "u5"), member("", null, "u5"));
        // A member with no MemberInfoEntity attached is expected to be unequal rather than throw.
        assertFalse(new MemberDeviceEntity().equals(member("Alice", null, "u5")));
    }
}
