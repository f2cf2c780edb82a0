package com.huawei.app.devicecontrol.entity.hag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.List;

public class InquiryAbilityReplyTest {
    @Test
    public void abilityListBindsEachNestedLevelByItsJsonKey() {
        String abilityList = "[{\"abilityId\":\"ab-1\",\"order\":2,\"commands\":[{"
            + "\"head\":{\"name\":\"RenderDisplayTemplate\",\"namespace\":\"UserInteraction\"},"
            + "\"body\":{\"templateType\":\"ImageGridTemplate\",\"templateContent\":{\"items\":{\"type\":\"x\"}},"
            + "\"card\":{\"url\":\"https://card.example/c.js\",\"templateId\":\"t-9\","
            + "\"cardTemplateIntegritySign\":\"sig\",\"minPlatformVer\":1010},"
            + "\"interaction\":[{\"appPackage\":\"com.example.app\",\"minAndroidAPILevel\":\"23\","
            + "\"minPlatformVersion\":5}],"
            + "\"eventInfo\":{\"eventName\":\"open\"}}}]}]";

        List<InquiryAbilityReply> replies = JSON.parseArray(abilityList, InquiryAbilityReply.class);

        InquiryAbilityReply reply = replies.get(0);
        assertEquals("ab-1", reply.getAbilityId());
        assertEquals(2, reply.getOrder());
        InquiryResultCommand command = reply.getCommands().get(0);
        assertEquals("UserInteraction", command.getHead().getNamespace());
        RenderDisplayTemplateCommandBody body = command.getBody();
        assertEquals("ImageGridTemplate", body.getTemplateType());
        assertTrue(body.getTemplateContent().toString().contains("\"items\""));
        assertEquals("https://card.example/c.js", body.getCard().getUrl());
        assertEquals("t-9", body.getCard().getTemplateId());
        assertEquals("sig", body.getCard().getCardTemplateIntegritySign());
        assertEquals(1010, body.getCard().getMinPlatformVer());
        ApplinkInteractionItem link = body.getInteraction().get(0);
        assertEquals("com.example.app", link.getAppPackage());
        assertEquals("23", link.getMinAndroidApiLevel());
        assertEquals(5, link.getMinPlatformVersion());
        assertEquals("open", body.getEventInfo().getEventName());
    }
}
