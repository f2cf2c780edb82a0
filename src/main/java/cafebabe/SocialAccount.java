package cafebabe;

import java.util.List;

/**
 * A social account bound to the user, as the cloud lists it: the platform and its type, the
 * account's open id, nickname and avatar, and the official-account subscriptions.
 */
public class SocialAccount {
    public String platform;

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
