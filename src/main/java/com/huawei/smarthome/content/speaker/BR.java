/*
 * Holds the integer ids that the data-binding layer uses to name bindable variables in this
 * module. Every value from 0 to 58 is used exactly once. The ids follow the code-point order of
 * the names: _all is 0, the uppercase Device comes next at 1, and the lowercase names follow
 * alphabetically.
 */
package com.huawei.smarthome.content.speaker;

/**
 * binding type
 *
 */
public class BR {
    /**
     * Under this ordering, adding a name that sorts between data and duration would move every
     * later id up by one.
     */
    public static final int data = 7;

    public static final int duration = 8;

    public static final int dynamicText = 9;

    public static final int executeStatus = 11;

    public static final int lastModifiedDate = 24;

    public static final int marginLeft = 25;

    public static final int marginRight = 26;

    public static final int mineCardLogo = 27;

    public static final int mineCardTitle = 28;

    public static final int mineCardToggle = 29;

    public static final int mineCardType = 30;

    public static final int name = 32;

    public static final int newCard = 33;

    public static final int playing = 38;

    public static final int progress = 41;

    public static final int record = 44;

    public static final int selected = 45;

    public static final int selectedBean = 46;

    public static final int showFlag = 47;

    public static final int textStatus = 51;

    public static final int time = 52;

    public static final int vm = 55;

    /**
     * _all, at 0, is the id the data-binding library uses to mean every property at once rather
     * than a single variable.
     */
    public static final int _all = 0;

    /**
     * Device sorts before albumInfo because uppercase letters come before lowercase ones in
     * code-point order.
     */
    public static final int Device = 1;

    public static final int albumInfo = 2;

    public static final int bindBean = 3;

    public static final int carouselImgUrl = 4;

    public static final int columnInfo = 5;

    public static final int contentInfo = 6;

    public static final int exampleCorpus = 10;

    public static final int imageUrl = 12;

    public static final int isBigFont = 13;

    public static final int isDark = 14;

    public static final int isFirst = 15;

    public static final int isLast = 16;

    public static final int isRoundCover = 17;

    public static final int isShowArtistName = 18;

    public static final int isShowQuality = 19;

    public static final int isShowViewTimes = 20;

    public static final int isShowVip = 21;

    public static final int isShowtimes = 22;

    public static final int itemClick = 23;

    public static final int musicItem = 31;

    public static final int onBindKugouClickListener = 34;

    public static final int onClickListener = 35;

    public static final int onCloseClickListener = 36;

    public static final int onItemClickListener = 37;

    public static final int position = 39;

    public static final int programInfos = 40;

    public static final int rankingItem = 42;

    /**
     * rankingItem1 sits directly after rankingItem at 43, because a name that extends another
     * sorts right after it.
     */
    public static final int rankingItem1 = 43;

    public static final int simpleInfos = 48;

    public static final int skillUrl = 49;

    public static final int songInfo = 50;

    public static final int title = 53;

    public static final int viewType = 54;

    public static final int zoneImageHeight = 56;

    public static final int zoneImageWidth = 57;

    public static final int zoneInfo = 58;
}
