/*
 * Holds a chat menu description that fastjson maps to and from JSON: a greeting, call modes, a
 * chat mode with a default and a supported list, and two lists of menu entries that can nest
 * through sub-menus. Each field, its getter and its setter carry the same JSONField name, so the
 * JSON key stays fixed even where the Java member name differs from it. ChatMenuEntity, MenuEntity
 * and ChatModeEntity do no checks or conversions; they only store what the parser or a setter
 * gives them.
 */
package com.huawei.ailife.service.kit.model;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ChatMenuEntity {
    /**
     * The key on a field, its getter and its setter must be changed together, so that reading and
     * writing a property keep using one JSON key.
     */
    @JSONField(name = "atMenus")
    public List<MenuEntity> mAtMenus;
    @JSONField(name = "callMode")
    public List<String> mCallMode;
    @JSONField(name = "chatMode")
    public ChatModeEntity mChatMode;
    @JSONField(name = "greeting")
    public String mGreeting;
    @JSONField(name = "menus")
    public List<MenuEntity> mMenus;

    @JSONField(name = "atMenus")
    public List<MenuEntity> getAtMenus() {
        return this.mAtMenus;
    }

    @JSONField(name = "callMode")
    public List<String> getCallMode() {
        return this.mCallMode;
    }

    @JSONField(name = "chatMode")
    public ChatModeEntity getChatMode() {
        return this.mChatMode;
    }

    @JSONField(name = "greeting")
    public String getGreeting() {
        return this.mGreeting;
    }

    @JSONField(name = "menus")
    public List<MenuEntity> getMenus() {
        return this.mMenus;
    }

    @JSONField(name = "atMenus")
    public void setAtMenus(List<MenuEntity> atMenus) {
        this.mAtMenus = atMenus;
    }

    @JSONField(name = "callMode")
    public void setCallMode(List<String> callMode) {
        this.mCallMode = callMode;
    }

    @JSONField(name = "chatMode")
    public void setChatMode(ChatModeEntity chatModeEntity) {
        this.mChatMode = chatModeEntity;
    }

    @JSONField(name = "greeting")
    public void setGreeting(String greeting) {
        this.mGreeting = greeting;
    }

    @JSONField(name = "menus")
    public void setMenus(List<MenuEntity> menus) {
        this.mMenus = menus;
    }

    /**
     * Each value is appended through its own toString, so the menus print through
     * MenuEntity.toString and the chat mode through ChatModeEntity.toString; the greeting's label
     * is printed exactly as the literal below spells it.
     */
    @Override
    public String toString() {
        return SharedHelpers.newBuilder("ChatMenu{", "gerrting=").append(this.mGreeting).append(", callMode=").append(this.mCallMode).append(", chatMode=").append(this.mChatMode).append(", menus=").append(this.mMenus).append(", atMenus=").append(this.mAtMenus).toString();
    }

    /**
     * One menu entry; subMenus holds entries of the same type, so a menu forms a tree of any depth
     * that fastjson fills recursively.
     */
    public static class MenuEntity {
        @JSONField(name = "action")
        public String mAction;
        @JSONField(name = "actionType")
        public String mActionType;
        /**
         * A primitive int, so an entry whose JSON has no position key keeps 0 rather than null.
         */
        @JSONField(name = "position")
        public int mPosition;
        @JSONField(name = "subMenus")
        public List<MenuEntity> mSubMenus;
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "action")
        public String getAction() {
            return this.mAction;
        }

        @JSONField(name = "actionType")
        public String getActionType() {
            return this.mActionType;
        }

        @JSONField(name = "position")
        public int getPosition() {
            return this.mPosition;
        }

        @JSONField(name = "subMenus")
        public List<MenuEntity> getSubMenus() {
            return this.mSubMenus;
        }

        @JSONField(name = "title")
        public String getTitle() {
            return this.mTitle;
        }

        @JSONField(name = "action")
        public void setAction(String action) {
            this.mAction = action;
        }

        @JSONField(name = "actionType")
        public void setActionType(String actionType) {
            this.mActionType = actionType;
        }

        @JSONField(name = "position")
        public void setPosition(int position) {
            this.mPosition = position;
        }

        @JSONField(name = "subMenus")
        public void setSubMenus(List<MenuEntity> subMenus) {
            this.mSubMenus = subMenus;
        }

        @JSONField(name = "title")
        public void setTitle(String title) {
            this.mTitle = title;
        }

        @Override
        public String toString() {
            // The sub-menu list prints each child through this same method, so a deep menu tree
            // yields one long nested string.
            return SharedHelpers.newBuilder("{", "actionType=").append(this.mActionType).append(", action=").append(this.mAction).append(", title=").append(this.mTitle).append(", position=").append(this.mPosition).append(", subMenu=").append(this.mSubMenus).toString();
        }
    }

    /**
     * Maps the default and support keys to a single string and a string list; nothing here checks
     * that the default appears among the supported values.
     */
    public static class ChatModeEntity {
        /**
         * The JSON key default is a Java keyword and cannot be a field name, so the explicit name
         * mapping on this field and its accessors is required.
         */
        @JSONField(name = "default")
        public String mDefualt;
        @JSONField(name = "support")
        public List<String> mSupportList;

        @JSONField(name = "default")
        public String getDefualt() {
            return this.mDefualt;
        }

        @JSONField(name = "support")
        public List<String> getSupportList() {
            return this.mSupportList;
        }

        @JSONField(name = "default")
        public void setDefualt(String defualt) {
            this.mDefualt = defualt;
        }

        @JSONField(name = "support")
        public void setSupportList(List<String> supportList) {
            this.mSupportList = supportList;
        }

        @Override
        public String toString() {
            return SharedHelpers.newBuilder("{", "default=").append(this.mDefualt).append(", support=").append(this.mSupportList).toString();
        }
    }
}
