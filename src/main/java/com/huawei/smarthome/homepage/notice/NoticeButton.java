package com.huawei.smarthome.homepage.notice;

/**
 * A button shown on a home notice. HomeNotice only names the type (its button list stays empty);
 * the kinds of action are in NoticeButton$ActionType.
 */
public class NoticeButton {
}
