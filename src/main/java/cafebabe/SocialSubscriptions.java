package cafebabe;

import java.util.List;

/**
 * The subscription switches of one social platform.
 */
public class SocialSubscriptions {
    public String socialType;

    public List<AccountBinding> bindings;

    /**
     * The switch of one subscription.
     */
    public static class AccountBinding {
        public int subscribeId;
    }
}
