package cafebabe;

import java.util.List;

/**
 * A social account bound to the user, as the cloud lists it: its type (the platform, such as
 * "wechat"), the account's open id, nickname and avatar, and the official-account subscriptions.
 */
public class SocialAccount {
    public String socialType;

    public String openId;

    public String nickName;

    public String headImageUrl;

    public List<SubscribeInfo2> subscribeList;

    /**
     * One subscription of the account.
     */
    public static class SubscribeInfo2 {
        public int subscribeId;
    }
}
