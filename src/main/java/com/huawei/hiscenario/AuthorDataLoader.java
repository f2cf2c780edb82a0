package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.ui.bean.AuthorCardBean;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads one page of an author's cards; the page reaches the handler as message 1 (scenes) or 2
 * (themes), the kind of list asked for.
 */
public final class AuthorDataLoader {
    public static final Logger LOG = LoggerFactory.getLogger(AuthorDataLoader.class);

    /**
     * Cards asked for per page; the author page moves its cursor on by the same number.
     */
    public static final int PAGE_SIZE = 50;

    private AuthorDataLoader() {
    }

    public static void loadCards(String authorId, int cursor, int kind, Handler handler) {
        NetworkServiceProvider.createNetworkService().queryAuthorCard(authorId, kind, cursor, PAGE_SIZE)
            .enqueue(new ResultCallback<AuthorCardBean>() {
                @Override
                public void onResponse(Response<AuthorCardBean> response) {
                    if (!response.isOK()) {
                        StringUtils2.logFailedResponse(response, LOG, "query author cards failed, code={}");
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = kind;
                    message.obj = response.getBody();
                    handler.sendMessage(message);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    LOG.error("query author cards failed");
                }
            });
    }
}
