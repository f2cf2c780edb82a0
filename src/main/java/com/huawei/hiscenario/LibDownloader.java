/*
 * Holds one download manager, built when the class is loaded and limited to one task at a time,
 * and builds download tasks whose callback counts down a caller's latch. The latch is counted down
 * on both completion and exception, so reaching zero means every task has ended, not that it
 * succeeded; callers must check the files afterward.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadManager;
import com.huawei.hms.framework.network.download.DownloadManagerBean;
import com.huawei.hms.framework.network.download.DownloadManagerBuilder;
import com.huawei.hms.framework.network.download.DownloadTaskBean;
import com.huawei.hms.framework.network.download.DownloadTaskHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * download sdk lib utils
 */
public class LibDownloader {
    public static final Logger LOG = LoggerFactory.getLogger(DepLibHelper.class);
    public static DownloadManager downloadManager;

    static {
        // AppContext must already hold a context when this class is first used, because the
        // builder reads it here.
        DownloadManagerBean downloadManagerBean = new DownloadManagerBean();
        DownloadManagerBuilder builder = new DownloadManagerBuilder();
        builder.context(AppContext.getContext())
            .name("hiscenario")
            .taskNum(1)
            .managerBean(downloadManagerBean);
        downloadManager = builder.build();
    }

    /**
     * Builds a task for one file that is written to path and starts at offset 0 with no extra
     * headers; the single URL is also its only failover URL.
     */
    public static DownloadTaskBean createDownloadTask(String name, String url, String path,
            CountDownLatch downLatch) {
        DownloadTaskBean result = new DownloadTaskBean();
        result.setName(name);

        List<String> urls = new ArrayList<>();
        urls.add(url);
        result.setUrls(urls);
        // A separate copy, so the failover list and the main URL list are distinct lists.
        List<String> urlBean = new ArrayList<>(urls);
        result.setFailoverUrls(urlBean);
        result.setFilePath(path);
        result.setStartPostition(0);
        result.setRequestHeaders(new HashMap<>());
        result.setCallback(new LatchTaskHandler(downLatch));
        return result;
    }


    /**
     * Counts down the given latch exactly once for each task that completes or throws; progress is
     * only logged.
     */
    public static class LatchTaskHandler implements DownloadTaskHandler {
        /**
         * count down to download all lib files.
         */
        public CountDownLatch latch;


        public LatchTaskHandler(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void onProgress(DownloadTaskBean taskBean) {
            LOG.debug("Current progress = {}", taskBean.getAlreadyDownloadSize());
        }

        @Override
        public void onCompleted(DownloadTaskBean taskBean) {
            latch.countDown();
            LOG.info("onCompleted: taskId = {}", taskBean.getId());
        }

        @Override
        public void onException(DownloadTaskBean taskBean, DownloadException exception) {
            latch.countDown();
            LOG.error("Maybe Download stopped. code = {}", exception.toString());

        }

        @Override
        public void updateTaskBean(DownloadTaskBean taskBean) {
        }
    }
}
