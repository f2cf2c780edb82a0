/*
 * Downloads the light and dark dynamic icons of scenario briefs into a shortcut folder inside the
 * app cache directory, one at a time on a single background thread. downloadIcons turns briefs
 * into URLs with collectIconUrls and queues one IconDownloadTask per URL. Each task maps its URL
 * to a local file with buildIconPath and skips the download when that file already exists.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;


import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadTaskBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShortcutIconCache {
    public static final ShortcutIconCache INSTANCE = new ShortcutIconCache();

    public static final Logger LOG = LoggerFactory.getLogger(ShortcutIconCache.class);

    /**
     * One worker thread with a queue of at most 1000 tasks; DiscardPolicy silently drops any task
     * submitted while the queue is full.
     */
    public static final ExecutorService downloadExecutor = new ThreadPoolExecutor(
        1, 1, 1L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(1000), new ThreadPoolExecutor.DiscardPolicy()
    );

    public void downloadIcons(List<ScenarioBrief> briefs) {
        if (CollectionUtil.isEmpty(briefs)) {
            return;
        }
        // Each brief with both dynamic icons adds two URLs, so an empty queue holds the icons of
        // roughly 500 such briefs before tasks are dropped.
        for (String iconUrl : collectIconUrls(briefs)) {
            downloadExecutor.execute(new IconDownloadTask(iconUrl));
        }
    }

    public class IconDownloadTask implements Runnable {
        public String url;

        public IconDownloadTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            if (isIconCached(ShortcutIconCache.this, url)) {
                return;
            }
            // A URL without a file name has no target path, so it is skipped.
            if (TextUtils.isEmpty(UrlFileNameUtils.getFileName(url))) {
                return;
            }

            CountDownLatch countDownLatch = new CountDownLatch(1);
            DownloadTaskBean downloadTaskBean = LibDownloader.createDownloadTask(
                UrlFileNameUtils.getFileName(url), url,
                resolveIconPath(ShortcutIconCache.this, url),
                countDownLatch
            );

            try {
                LibDownloader.downloadManager.createTask(downloadTaskBean);
                // Waits up to 20 seconds on the latch handed to the download task, holding the
                // single worker so the next queued task cannot start until the latch is released
                // or the time runs out; a timeout is ignored.
                FindBugs.unused(countDownLatch.await(20, TimeUnit.SECONDS));
            } catch (DownloadException | InterruptedException e) {
                LOG.error("Download Exception Occurred");
            }
        }
    }

    // Builds the light and dark icon URLs from the base path of each brief's logo.
    public final List<String> collectIconUrls(List<ScenarioBrief> briefs) {
        List<String> urls = new ArrayList<>();
        new Pipeline<>(briefs)
                .filter(card -> !TextUtils.isEmpty(card.getDynamicFacetedIcon())
                        && !TextUtils.isEmpty(card.getDynamicFacetedIconDark()))
                .forEach(card -> {
                    String logo = card.getLogo();
                    int index = UrlFileNameUtils.getFileNameStartIndex(logo);
                    // The logo's leading part is reused as the base; for example, if
                    // getFileNameStartIndex returns 4 for the logo "a/b/logo.png", the prefix is
                    // "a/b/" and the icon "x.png" becomes "a/b/x.png". An index of 0 or less gives
                    // an empty prefix.
                    String prefix = index > 0 ? cafebabe.StringUtils2.safeSubstring(logo, 0, index) : "";
                    urls.add(StringUtils2.newBuilder(prefix).append(card.getDynamicFacetedIcon()).toString());
                    urls.add(prefix + card.getDynamicFacetedIconDark());
                });
        return urls;
    }

    public static boolean isIconCached(ShortcutIconCache cache, String iconUrl) {
        String iconPath = cache.buildIconPath(iconUrl);
        File file = new File(iconPath);
        // An empty path, from a URL without a file name or from a path error, counts as not
        // cached.
        return !TextUtils.isEmpty(iconPath) && file.exists();
    }

    public static String resolveIconPath(ShortcutIconCache cache, String iconUrl) {
        return cache.buildIconPath(iconUrl);
    }

    public final String buildIconPath(String url) {
        String fileName = UrlFileNameUtils.getFileName(url);
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        StringBuilder imageFilePath = new StringBuilder();
        try {
            String cacheDir = AppContext.getContext().getCacheDir().getCanonicalPath();
            // The target path is the cache dir, then hiscenario-shortcut, then the file name,
            // canonicalized; both failure cases return an empty string.
            imageFilePath = imageFilePath.append(cacheDir)
                    .append(File.separator)
                    .append("hiscenario-shortcut")
                    .append(File.separator)
                    .append(fileName);
            File imageFile = new File(imageFilePath.toString());
            return imageFile.getCanonicalPath();
        } catch (IOException e) {
            LOG.error("create image file path error, fileName = {}", fileName);
        }
        return "";
    }
}
