/*
 * Holds the now-playing audio card that fastjson maps from the JSON key "card"; the title,
 * picture, artist and length sit in PlayingAudioCard.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 正在播放音频信息
 *
 */
public class PlayingAudioDetails {
    /**
     * json字段：card
     */
    @JSONField(name = "card")
    public PlayingAudioCard mCard;

    /**
     * 获取正在播放音频卡片的信息
     *
     * @return 正在播放音频卡片的信息
     */
    public PlayingAudioCard getCard() {
        // Null until a card is parsed or set.
        return mCard;
    }

    /**
     * 设置正在播放音频卡片信息
     *
     * @param card 正在播放音频卡片信息
     */
    public void setCard(PlayingAudioCard card) {
        this.mCard = card;
    }
}
