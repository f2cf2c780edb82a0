/*
 * Checks the natural order of MemberInfoEntity. The shown name is name, falling back to
 * accountName when name is empty. Members sort by that shown name and then by user id, and those
 * with nothing to show go last, ordered by user id.
 */
package com.huawei.hilink.framework.kit.entity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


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
public class MemberInfoEntityTest {
    private static MemberInfoEntity member(String userId, String name, String accountName) {
        MemberInfoEntity member = new MemberInfoEntity();
        member.setUserId(userId);
        member.setName(name);
        member.setAccountName(accountName);
        return member;
    }

    @Test
    public void familyMembersSortByShownNameWithTheAccountAsFallbackThenByUserId() {
        List<MemberInfoEntity> members = new ArrayList<>(Arrays.asList(member("a5", "", ""),
            member("u2", "Bob", "z@x"), member("a4", null, null), member("u3", "", "alice@x"),
            member("u1", "Bob", "")));

        Collections.sort(members);

        StringBuilder order = new StringBuilder();
        for (MemberInfoEntity member : members) {
            order.append(member.getUserId()).append(' ');
        }
        // u3 shows alice@x and still comes ahead of Bob, so shown names are not compared by plain
        // character code; u1 and u2 both show Bob and order by id, and a4 and a5 show nothing.
        assertEquals("u3 u1 u2 a4 a5 ", order.toString());
        // Comparing with null gives -1, which puts any member before a null.
        assertEquals(-1, member("u1", "Bob", "").compareTo(null));
    }
}
