/*
 * Plain holder of an award's share details with public fields and no logic; unset string fields
 * stay null, and an unset shareType is 0.
 */
package cafebabe;

/**
 * 奖品分享信息，以 JSON 在页面间传递
 */
public class ShareInfoBean {
    public int shareType;
    public String description;
    public String talker;
    public String advertiseContent;
    public String pictureUrl;
    public String awardId;
    public String awardName;
    public String awardType;
    public String specialId;
    public String price;
    public String couponType;
    public String exchangeCode;
    public String exchangeFlag;
    public String detailUrl;
    public String effectiveStartTime;
    public String effectiveEndTime;
}
