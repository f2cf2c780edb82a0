package com.huawei.hiscenario;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoolPlayLikeUtilsTest {
    @Test
    public void theReturnedLocalStateIsTheStateAskedFor() {
        // a scene without an id sends no request; liking it turns it liked, unliking it not liked
        assertTrue(CoolPlayLikeUtils.toggleLike(-1L, "template", 0L, true, null));
        assertFalse(CoolPlayLikeUtils.toggleLike(-1L, "template", 0L, false, null));
    }
}
