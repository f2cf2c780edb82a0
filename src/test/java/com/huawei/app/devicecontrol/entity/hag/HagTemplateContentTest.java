package com.huawei.app.devicecontrol.entity.hag;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class HagTemplateContentTest {
    @Test
    public void storedTemplateContentBindsAbilityDataSourcesAndGridItems() {
        String content = "{\"ability\":{\"abilityId\":\"ab-1\",\"name\":\"Recipes\",\"logoUrl\":\"logo\"},"
            + "\"dataSource\":[{\"cpBrand\":\"Brand\",\"name\":\"Src\"}],"
            + "\"extendInfo\":{\"deviceId\":\"d-1\"},"
            + "\"items\":{\"type\":\"grid\",\"hagContent\":{\"title\":\"Today\",\"gridContent\":[{"
            + "\"contentId\":\"c-1\",\"primaryInfo\":{\"tagText\":\"new\",\"primaryText\":{\"text\":\"Soup\","
            + "\"highlightText\":[\"So\"]}},\"auxiliaryInfo\":{\"subTitle\":\"10 min\"},"
            + "\"imageInfo\":{\"imageInfoList\":[{\"url\":\"img\",\"scale\":\"1:1\"}]}}]}}}";

        HagTemplateContent template = JSON.parseObject(content, HagTemplateContent.class);

        assertEquals("ab-1", template.getContentAbility().getAbilityId());
        assertEquals("Recipes", template.getContentAbility().getName());
        assertEquals("Brand", template.getDataSourceList().get(0).getCpBrand());
        assertEquals("d-1", template.getExtendInfo().getDeviceId());
        HagContent hagContent = template.getItems().getHagContent();
        assertEquals("Today", hagContent.getTitle());
        ImageGridContentItem item = hagContent.getGridContentList().get(0);
        assertEquals("c-1", item.getContentId());
        assertEquals("new", item.getPrimaryInfo().getTagText());
        assertEquals("Soup", item.getPrimaryInfo().getPrimaryText().getText());
        assertEquals("So", item.getPrimaryInfo().getPrimaryText().getHighlightText().get(0));
        assertEquals("10 min", item.getAuxiliaryInfo().getSubTitle());
        assertEquals("img", item.getImageInfo().getImageInfoList().get(0).getUrl());
    }
}
