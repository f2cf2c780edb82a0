/*
 * Checks the equality rules of home notices that the notice list depends on. Two notices are equal
 * when their key, target home and type match. Invite notices must also hold the same invite
 * entity, while the last constructor argument is ignored. List.contains relies on this equals, so
 * an equal notice counts as already shown.
 */
package com.huawei.smarthome.homepage.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class HomeNoticeTest {
    @Test
    public void noticesMatchOnKeyTargetTypeAndTheSameInvite() {
        HomeNotice share = new HomeNotice("k1", "home1", HomeNotice.Type.HOME_SHARE);
        HomeNotice sameShare = new HomeNotice("k1", "home1", HomeNotice.Type.HOME_SHARE);
        assertEquals(share, sameShare);
        // Equal notices must also give equal hash codes, or hashed collections would treat them as
        // different.
        assertEquals(share.hashCode(), sameShare.hashCode());

        // Changing only the type, only the key or only the target home is enough to make the
        // notices unequal.
        assertNotEquals(share, new HomeNotice("k1", "home1", HomeNotice.Type.HOME_SHARE_CONFIRM));
        assertNotEquals(share, new HomeNotice("k2", "home1", HomeNotice.Type.HOME_SHARE));
        assertNotEquals(share, new HomeNotice("k1", "home2", HomeNotice.Type.HOME_SHARE));

        MemberInviteMqttEntity invite = new MemberInviteMqttEntity();
        HomeNotice invited = new HomeNotice("k1", "home1", HomeNotice.Type.HOME_INVITE, invite, "1");
        // The two invites share one entity but differ in the last argument ("1" and "2"), and they
        // still compare equal.
        assertEquals(invited, new HomeNotice("k1", "home1", HomeNotice.Type.HOME_INVITE, invite, "2"));
        // A freshly created invite entity makes the notice unequal even though the key, home, type
        // and last argument all match.
        assertNotEquals(invited, new HomeNotice("k1", "home1", HomeNotice.Type.HOME_INVITE,
            new MemberInviteMqttEntity(), "1"));

        List<HomeNotice> shown = new ArrayList<>();
        shown.add(share);
        // contains() goes through equals, so a separately built but equal notice is found in the
        // list.
        assertTrue(shown.contains(sameShare));
        assertFalse(shown.contains(invited));
    }
}
