/*
 * Stores WeChat account ids encrypted in internal storage and converts social account and
 * subscription objects to and from their database rows, keeping list fields as JSON text. It also
 * tells whether an account lists a given subscribe id, either from an object or by loading the
 * stored row for a social type. Null or empty ids clear the stored value, and the converters give
 * null or an empty list for null input.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialBindTable;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialSwitchManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.SocialSwitchTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;

public class WeChatAccountHelper {
    /**
     * A null or empty id stores an empty string under the key rather than removing it; other
     * values are AES-encrypted first.
     */
    public static void saveUnionId(@Nullable String unionId) {
        if (TextUtils.isEmpty(unionId)) {
            DataBaseApi.setInternalStorage("key_we_chat_union_id", "");
        } else {
            DataBaseApi.setInternalStorage("key_we_chat_union_id", AesCryptUtils.aesEncrypt(unionId));
        }
    }

    /**
     * Same rule as saveUnionId, under the scope key.
     */
    public static void saveScope(@Nullable String wxScope) {
        if (TextUtils.isEmpty(wxScope)) {
            DataBaseApi.setInternalStorage("key_we_chat_scope", "");
        } else {
            DataBaseApi.setInternalStorage("key_we_chat_scope", AesCryptUtils.aesEncrypt(wxScope));
        }
    }

    /**
     * Same rule as saveUnionId, under the open id key.
     */
    public static void saveOpenId(@Nullable String openId) {
        if (TextUtils.isEmpty(openId)) {
            DataBaseApi.setInternalStorage("key_we_chat_open_id", "");
        } else {
            DataBaseApi.setInternalStorage("key_we_chat_open_id", AesCryptUtils.aesEncrypt(openId));
        }
    }

    /**
     * Clears all three ids by going through each save method's empty branch.
     */
    public static void clearWeChatProfile() {
        AppLogger.info(true, "mr5", new Object[]{"clearWeChatAccountProfile()"});
        saveOpenId("");
        saveScope("");
        saveUnionId("");
    }

    /**
     * Copies the account fields into a new row; the subscribe list is stored as a JSON string and
     * left unset when null.
     */
    @Nullable
    public static SocialBindTable toSocialBindTable(@Nullable SocialAccount bean) {
        if (bean == null) {
            return null;
        }
        SocialBindTable socialBindTable = new SocialBindTable();
        socialBindTable.setSocialType(bean.socialType);
        socialBindTable.setSocialOpenId(bean.openId);
        socialBindTable.setNickName(bean.nickName);
        socialBindTable.setHeadImageUrl(bean.headImageUrl);
        List<SocialAccount.SubscribeInfo2> subscribeInfoList = bean.subscribeList;
        if (subscribeInfoList != null) {
            socialBindTable.setSubscribeList(JSON.toJSONString(subscribeInfoList));
        }
        return socialBindTable;
    }

    /**
     * Reverse of toSocialBindTable, parsing the subscribe list back from its JSON text.
     */
    @Nullable
    public static SocialAccount toSocialAccount(@Nullable SocialBindTable bindTable) {
        if (bindTable == null) {
            return null;
        }
        SocialAccount account = new SocialAccount();
        account.socialType = bindTable.getSocialType();
        account.openId = bindTable.getSocialOpenId();
        account.nickName = bindTable.getNickName();
        account.headImageUrl = bindTable.getHeadImageUrl();
        account.subscribeList = JsonUtils.parseArray(bindTable.getSubscribeList(), SocialAccount.SubscribeInfo2.class);
        return account;
    }

    /**
     * Never returns null: a new list, empty for null or empty input, with null accounts skipped;
     * 10 only sets the initial capacity.
     */
    @NonNull
    public static List<SocialBindTable> toSocialBindTables(@Nullable List<SocialAccount> accounts) {
        ArrayList<SocialBindTable> socialBindTables = new ArrayList<>(10);
        if (accounts == null || accounts.isEmpty()) {
            return socialBindTables;
        }
        for (SocialAccount account : accounts) {
            if (account != null) {
                SocialBindTable socialBindTable = toSocialBindTable(account);
                if (socialBindTable != null) {
                    socialBindTables.add(socialBindTable);
                }
            }
        }
        return socialBindTables;
    }

    /**
     * Only the social type and the bindings are kept, the bindings as JSON text.
     */
    @Nullable
    public static SocialSwitchTable toSocialSwitchTable(@Nullable SocialSubscriptions bean) {
        if (bean == null) {
            return null;
        }
        SocialSwitchTable socialSwitchTable = new SocialSwitchTable();
        socialSwitchTable.setSocialType(bean.socialType);
        List<SocialSubscriptions.AccountBinding> bindingList = bean.bindings;
        if (bindingList != null) {
            socialSwitchTable.setSubscribeSwitchList(JSON.toJSONString(bindingList));
        }
        return socialSwitchTable;
    }

    /**
     * Same shape as toSocialBindTables: null entries are dropped and a list is always returned.
     */
    @NonNull
    public static List<SocialSwitchTable> toSocialSwitchTables(@Nullable List<SocialSubscriptions> bean) {
        ArrayList<SocialSwitchTable> socialSwitchTables = new ArrayList<>(10);
        if (bean == null || bean.isEmpty()) {
            return socialSwitchTables;
        }
        for (SocialSubscriptions info2 : bean) {
            if (info2 != null) {
                SocialSwitchTable socialSwitchTable = toSocialSwitchTable(info2);
                if (socialSwitchTable != null) {
                    socialSwitchTables.add(socialSwitchTable);
                }
            }
        }
        return socialSwitchTables;
    }

    /**
     * Parses the bindings back from their JSON text.
     */
    @Nullable
    public static SocialSubscriptions toSocialSwitch(@Nullable SocialSwitchTable socialSwitchTable) {
        if (socialSwitchTable == null) {
            return null;
        }
        SocialSubscriptions socialSwitchesVo = new SocialSubscriptions();
        socialSwitchesVo.socialType = socialSwitchTable.getSocialType();
        socialSwitchesVo.bindings = JsonUtils.parseArray(socialSwitchTable.getSubscribeSwitchList(), SocialSubscriptions.AccountBinding.class);
        return socialSwitchesVo;
    }

    /**
     * True when the account of this type lists the subscribe id; -1 as subscribeId is rejected.
     */
    public static boolean isSubscribed(@Nullable SocialAccount accountBindInfoVO, @Nullable String socialType, int subscribeId) {
        // Checks in order: bad parameters, a different social type, then a linear scan for the
        // first matching id; a null or empty list gives false.
        AppLogger.info(true, "mr5", new Object[]{"isSocialSubscribe socialType = ", socialType, "subscribeId = ", Integer.valueOf(subscribeId)});
        if (accountBindInfoVO == null || TextUtils.isEmpty(socialType) || subscribeId == -1) {
            AppLogger.warn(true, "mr5", new Object[]{"isSocialSubscribe param error"});
            return false;
        } else if (!TextUtils.equals(accountBindInfoVO.socialType, socialType)) {
            return false;
        } else {
            List<SocialAccount.SubscribeInfo2> subscribeInfoList = accountBindInfoVO.subscribeList;
            if (subscribeInfoList != null && !subscribeInfoList.isEmpty()) {
                for (SocialAccount.SubscribeInfo2 info : subscribeInfoList) {
                    if (info != null) {
                        AppLogger.info(true, "mr5", new Object[]{"isSocialSubscribe info = ", info});
                        if (info.subscribeId == subscribeId) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Returns the first stored binding with this id; null when the type is empty, the id is -1, no
     * row exists for the type, or no binding matches.
     */
    @Nullable
    public static SocialSubscriptions.AccountBinding findSubscribe(@Nullable String socialType, int subscribeId) {
        if (!TextUtils.isEmpty(socialType) && subscribeId != -1) {
            SocialSwitchTable socialSwitchTable = SocialSwitchManager.getTable(socialType);
            SocialSubscriptions socialSwitch = toSocialSwitch(socialSwitchTable);
            if (socialSwitch == null) {
                return null;
            }
            List<SocialSubscriptions.AccountBinding> bindings = socialSwitch.bindings;
            if (bindings == null || bindings.isEmpty()) {
                return null;
            }
            for (SocialSubscriptions.AccountBinding binding : bindings) {
                if (binding != null && binding.subscribeId == subscribeId) {
                    return binding;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Whether the stored binding of this type lists the subscribe id, as isSubscribed tells.
     */
    public static boolean preloadBindStatus(@Nullable String socialType, int subscribeId) {
        AppLogger.info(true, "mr5", new Object[]{"isSocialSubscribe socialType = ", socialType, "subscribeId = ", Integer.valueOf(subscribeId)});
        // A null or empty type is passed straight to getTable; isSubscribed rejects it afterwards.
        SocialBindTable socialBindTable = SocialBindManager.getTable(socialType);
        if (socialBindTable == null) {
            AppLogger.warn(true, "mr5", new Object[]{"preloadWechatBindStatus table == null"});
            return false;
        }
        SocialAccount socialAccount = toSocialAccount(socialBindTable);
        if (socialAccount == null) {
            AppLogger.warn(true, "mr5", new Object[]{"preloadWechatBindStatus bean == null"});
            return false;
        }
        return isSubscribed(socialAccount, socialType, subscribeId);
    }
}
