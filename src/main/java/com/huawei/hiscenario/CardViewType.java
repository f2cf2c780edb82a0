/*
 * Holds integer ids for card views as public static fields. None of them is final, so any code can
 * reassign them. _all has no initializer and so starts at 0.
 */
package com.huawei.hiscenario;

public class CardViewType {
    public static int newCard = 1;
    public static int data = 2;
    public static int lastModifiedDate = 3;
    public static int textStatus = 4;
    public static int mineCardType = 5;
    public static int executeStatus = 6;
    public static int mineCardTitle = 7;
    public static int mineCardToggle = 8;
    /**
     * 标记刷新所有item
     */
    public static int _all;
    public static int selectedBean = 10;
    public static int duration = 11;
    public static int mineCardLogo = 12;
    public static int vm = 13;
    public static int record = 14;
    public static int name = 15;
    public static int dynamicText = 16;
    public static int progress = 17;
    public static int playing = 18;
    public static int time = 19;
    public static int selected = 20;
}
