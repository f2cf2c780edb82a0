/*
 * Starts an asynchronous request for a discovery card's template details, keyed by the card's
 * template id. The card, adapter, position and handler go to TemplateDetailCallback so that the
 * reply can be applied to that card. The card must be non-null, because its template id is read
 * before the request is queued.
 */
package com.huawei.hiscenario;

import android.os.Handler;

import cafebabe.NetworkServiceProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发现页卡片模板加载
 *
 */
public class DiscoveryCardLoader {
    public static final Logger LOG = LoggerFactory.getLogger(DiscoveryCardLoader.class);

    /**
     * 请求卡片模板详情
     *
     * @param cardInfo 卡片信息
     * @param handler 回调使用的Handler
     * @param position card在页面中的位置
     * @param adapter 展示的adapter
     */
    public static void loadCardTemplate(DiscoveryCardInfo cardInfo, Handler handler, int position,
        BaseQuickAdapter adapter) {
        // 请求模板详情
        NetworkServiceProvider.createNetworkService()
                .resource(cardInfo.getTemplateId())
                .enqueue(new TemplateDetailCallback(cardInfo, adapter, position, handler));
    }
}
