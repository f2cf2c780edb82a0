/*
 * Maps one ability entry of a HAG reply through fastjson. Each JSON key is named by @JSONField on
 * the public field and again on its getter and setter, so the key stays the same whichever member
 * the library binds. The ability carries its id, a list of commands, display text, optional error
 * information and speech output.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * hag返回体能力entity
 *
 */
public class Abilities {
    @JSONField(name = "abilityId")
    public String mAbilityId;

    /**
     * Holds the list exactly as deserialized or set. No default list is created here, so it stays
     * null when the commands key is absent.
     */
    @JSONField(name = "commands")
    public List<Command> mCommands;

    @JSONField(name = "displayText")
    public String mDisplayText;

    @JSONField(name = "errorInfo")
    public ErrorInfo mErrorInfo;

    @JSONField(name = "speech")
    public Speech mSpeech;

    @JSONField(name = "abilityId")
    public String getAbilityId() {
        return mAbilityId;
    }

    @JSONField(name = "commands")
    public List<Command> getCommands() {
        return mCommands;
    }

    @JSONField(name = "displayText")
    public String getDisplayText() {
        return mDisplayText;
    }

    @JSONField(name = "errorInfo")
    public ErrorInfo getErrorInfo() {
        return mErrorInfo;
    }

    @JSONField(name = "speech")
    public Speech getSpeech() {
        return mSpeech;
    }

    @JSONField(name = "abilityId")
    public void setAbilityId(String abilityId) {
        this.mAbilityId = abilityId;
    }

    @JSONField(name = "commands")
    public void setCommands(List<Command> commands) {
        this.mCommands = commands;
    }

    @JSONField(name = "displayText")
    public void setDisplayText(String displayText) {
        this.mDisplayText = displayText;
    }

    @JSONField(name = "errorInfo")
    public void setErrorInfo(ErrorInfo errorInfo) {
        this.mErrorInfo = errorInfo;
    }

    @JSONField(name = "speech")
    public void setSpeech(Speech speech) {
        this.mSpeech = speech;
    }
}
