package cafebabe;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.huawei.smarthome.common.db.table.MessageCenterListInfoTable;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Small conversions the message, score, lottery, club and third-party device pages share: stored
 * messages to list items, request bodies and parameters, and the hosts their requests go to.
 */
public final class MessageConverter {
    private static final String USER_AGENT_SUFFIX = " SmartPhone1.1";

    private MessageConverter() {
    }

    /**
     * The stored messages as list items; null for a null list.
     */
    public static List<MessageCenterListInfoBean> toBeanList(List<MessageCenterListInfoTable> tables) {
        if (tables == null) {
            return null;
        }
        List<MessageCenterListInfoBean> beans = new ArrayList<>(tables.size());
        for (MessageCenterListInfoTable table : tables) {
            if (table == null) {
                continue;
            }
            MessageCenterListInfoBean bean = new MessageCenterListInfoBean();
            bean.setType(table.getType());
            bean.setTitle(table.getTitle());
            bean.setBody(table.getBody());
            bean.setTimeStamp(table.getTimestamp());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * The host of the club forum pages.
     */
    public static String getForumHost() {
        return DomainConfig.getInstance().getProperty("domain_ailife_forum_logout");
    }

    /**
     * The domain key of the club (forum) site.
     */
    public static String getClubParam() {
        return "domain_ailife_forum_logout";
    }

    /**
     * The request body naming one third party.
     */
    public static Map<String, String> buildThirdPartyIdBody(String thirdPartyId) {
        Map<String, String> body = new HashMap<>(1);
        body.put("thirdPartyId", thirdPartyId);
        return body;
    }

    /**
     * The score task query parameters: no task id filter, so every task is asked for.
     */
    public static Bundle getDefaultParams() {
        return new Bundle();
    }

    /**
     * The time zone id the score queries are made in: the device's.
     */
    public static String getDefault() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The web view's own user agent with the app's mark added.
     */
    public static String buildUserAgent(WebSettings webSettings) {
        return webSettings.getUserAgentString() + USER_AGENT_SUFFIX;
    }

    /**
     * The page that signs the account in to the mall site by itself; empty when there is none,
     * and the page then stays as it is.
     */
    public static String getAutoLoginUrl() {
        // The mall's auto-login address is not in the tree.
        return "";
    }
}
