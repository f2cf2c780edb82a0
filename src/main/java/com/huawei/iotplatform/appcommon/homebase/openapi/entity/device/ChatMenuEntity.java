/*
 * Holds a custom service menu response as read by fastjson. It contains a greeting text, the call
 * modes, a chat mode with a default and the supported modes, and two menu lists, menus and
 * atMenus. Both menu lists are built from the same MenuEntity type. MenuEntity nests through
 * subMenus, so a menu forms a tree of any depth whose items carry an action, an action type, a
 * title and a position. Every field is public and mirrored by getter/setter pairs with matching
 * JSON keys. The only logic lies in the two toString methods, which render the nested entities as
 * text.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;


import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import cafebabe.StringUtils2;

/**
 * 自定义服务菜单获取 返回值响应类
 */
public class ChatMenuEntity {
    /**
     * atMenus的json的key
     */
    @JSONField(name = "atMenus")
    public List<MenuEntity> atMenus;

    /**
     * callMode的json的key
     */
    @JSONField(name = "callMode")
    public List<String> callMode;

    /**
     * chatMode的json的key
     */
    @JSONField(name = "chatMode")
    public ChatModeEntity chatMode;

    /**
     * greeting的json的key
     */
    @JSONField(name = "greeting")
    public String greeting;

    /**
     * menus的json的key
     */
    @JSONField(name = "menus")
    public List<MenuEntity> menus;

    /**
     * 获取atMenus
     *
     * @return List<MenuEntity>
     */
    @JSONField(name = "atMenus")
    public List<MenuEntity> getAtMenus() {
        // Uses the same MenuEntity type as menus, so parsing and toString behave the same for both
        // lists. Null when the "atMenus" key is absent.
        return atMenus;
    }

    /**
     * 获取callMode
     *
     * @return List<String>
     */
    @JSONField(name = "callMode")
    public List<String> getCallMode() {
        return callMode;
    }

    /**
     * 获取chatMode
     *
     * @return ChatModeEntity
     */
    @JSONField(name = "chatMode")
    public ChatModeEntity getChatMode() {
        // Null when the response has no "chatMode" object, so callers must check before reading
        // its default or support list.
        return chatMode;
    }

    /**
     * 获取greeting
     *
     * @return String
     */
    @JSONField(name = "greeting")
    public String getGreeting() {
        return greeting;
    }

    /**
     * 获取menus
     *
     * @return List<MenuEntity>
     */
    @JSONField(name = "menus")
    public List<MenuEntity> getMenus() {
        return menus;
    }

    /**
     *  设置atMenus
     *
     * @param atMenus List<MenuEntity>
     */
    @JSONField(name = "atMenus")
    public void setAtMenus(List<MenuEntity> atMenus) {
        this.atMenus = atMenus;
    }

    /**
     * 设置callMode
     *
     * @param callMode List<String>
     */
    @JSONField(name = "callMode")
    public void setCallMode(List<String> callMode) {
        this.callMode = callMode;
    }

    /**
     * 设置chatMode
     *
     * @param chatMode ChatModeEntity
     */
    @JSONField(name = "chatMode")
    public void setChatMode(ChatModeEntity chatMode) {
        this.chatMode = chatMode;
    }

    /**
     * 设置greeting
     *
     * @param greeting String
     */
    @JSONField(name = "greeting")
    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    /**
     * 设置menus
     *
     * @param menus List<MenuEntity>
     */
    @JSONField(name = "menus")
    public void setMenus(List<MenuEntity> menus) {
        this.menus = menus;
    }

    /**
     * menu列表.
     */
    public static class MenuEntity {
        /**
         * action的json的key
         */
        @JSONField(name = "action")
        public String action;

        /**
         * actionType的json的key
         */
        @JSONField(name = "actionType")
        public String actionType;

        /**
         * position的json的key
         */
        @JSONField(name = "position")
        public int position;

        /**
         * subMenus的json的key
         */
        @JSONField(name = "subMenus")
        public List<MenuEntity> subMenus;

        /**
         * 标题.
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 获取action
         *
         * @return String
         */
        @JSONField(name = "action")
        public String getAction() {
            return action;
        }

        /**
         * 获取actionType
         *
         * @return String
         */
        @JSONField(name = "actionType")
        public String getActionType() {
            return actionType;
        }

        /**
         * 获取position
         *
         * @return int
         */
        @JSONField(name = "position")
        public int getPosition() {
            // position is a primitive int, so an item whose JSON lacks "position" reads as 0. That
            // cannot be told apart from an explicit 0.
            return position;
        }

        /**
         * 获取SubMenu
         *
         * @return List<MenuEntity>
         */
        @JSONField(name = "subMenus")
        public List<MenuEntity> getSubMenus() {
            // Each child is itself a MenuEntity with its own subMenus, which gives the tree its
            // depth. A leaf item has this list null or empty.
            return subMenus;
        }

        /**
         * 获取title.
         *
         * @return String
         */
        @JSONField(name = "title")
        public String getTitle() {
            return title;
        }

        /**
         * 设置action
         *
         * @param action 动作
         */
        @JSONField(name = "action")
        public void setAction(String action) {
            this.action = action;
        }

        /**
         * 设置actionType
         *
         * @param actionType 动作类型
         */
        @JSONField(name = "actionType")
        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        /**
         * 设置position
         *
         * @param position 位置
         */
        @JSONField(name = "position")
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * 设置SubMenus
         *
         * @param subMenu 子列表
         */
        @JSONField(name = "subMenus")
        public void setSubMenus(List<MenuEntity> subMenu) {
            this.subMenus = subMenu;
        }

        /**
         * 设置title.
         *
         * @param title 标题.
         */
        @JSONField(name = "title")
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Starts from what newBuilderPair returns for "{" and "actionType=", then appends each
            // field in turn. Appending subMenus uses the list's own toString. For the standard
            // list types this calls toString on every child MenuEntity, so nested menus print
            // recursively inside their parent.
            return StringUtils2.newBuilderPair("{", "actionType=")
                .append(actionType).append(", action=")
                .append(action).append(", title=")
                .append(title).append(", position=")
                .append(position).append(", subMenu=")
                .append(subMenus).toString();
        }
    }

    /**
     * chatmode
     */
    public static class ChatModeEntity {
        /**
         * default的json的key
         */
        @JSONField(name = "default")
        public String defaultMode;

        /**
         * support的json的key
         */
        @JSONField(name = "support")
        public List<String> supportList;

        /**
         * 获取default
         *
         * @return String
         */
        @JSONField(name = "default")
        public String getDefualt() {
            // The accessor is spelled getDefualt, but the annotation fixes the JSON key to
            // "default". The field cannot carry that name itself because default is a Java
            // keyword.
            return defaultMode;
        }

        /**
         * 获取support
         *
         * @return List<String>
         */
        @JSONField(name = "support")
        public List<String> getSupportList() {
            return supportList;
        }

        /**
         * 设置default
         *
         * @param defualt String
         */
        @JSONField(name = "default")
        public void setDefualt(String defualt) {
            // Pairs with getDefualt on the "default" key. Without the annotation, fastjson would
            // derive the key from this method's name instead.
            this.defaultMode = defualt;
        }

        /**
         * 设置support
         *
         * @param support List<String>
         */
        @JSONField(name = "support")
        public void setSupportList(List<String> support) {
            this.supportList = support;
        }

        @Override
        public String toString() {
            // Renders the default mode and the support list in the same style as
            // MenuEntity.toString.
            return StringUtils2.newBuilderPair("{", "default=")
                .append(defaultMode).append(", support=").append(supportList).toString();
        }
    }
}
