/*
 * Bound service that loads a batch of URLs one after another into a WebView and then releases it.
 * preloadUrls records each new URL as NOT_LOADED and queues one PreloadTask per URL, followed by
 * one recycle task, on a single worker thread. Each PreloadTask posts its URL to PreloadHandler
 * and blocks on a latch. The handler configures the WebView and starts the load, and markLoaded
 * releases the latch, at the latest through a 5-second fallback. Only then does the worker start
 * the next URL, and the recycle task runs after all of them.
 */
package com.huawei.hiscenario.web;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.PreloadWebViewClient;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.MyWebView;
import com.huawei.hms.common.utils.CollectionUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * H5预加载Service
 *
 */
public class H5PreloadService extends Service {
    public static final Logger LOG = LoggerFactory.getLogger(H5PreloadService.class);

    /**
     * One worker runs tasks in submission order, so only one URL loads at a time. Once 1000 tasks
     * are queued, DiscardPolicy silently drops further submissions, including a batch's recycle
     * task.
     */
    public final ExecutorService mService = new ThreadPoolExecutor(1, 1,
            0L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(1000),
            new ThreadPoolExecutor.DiscardPolicy());

    /**
     * Keyed by URL. This class adds keys only in queueLoad and never removes them, so a URL is
     * preloaded at most once per service instance, and a missing key means the URL was never
     * queued.
     */
    public final Map<String, LoadState> loadStates = new HashMap<>();

    /**
     * Created while the service is constructed, so it is bound to that thread's looper; WebView
     * setup and release run there, not on the worker thread.
     */
    public final PreloadHandler mHandler = new PreloadHandler(this);

    public enum LoadState {
        /**
         * 未加载
         */
        NOT_LOADED,
        /**
         * 已加载
         */
        LOADED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /**
     * 本地Binder
     *
     */
    public class LocalBinder extends Binder {
        public H5PreloadService getService() {
            return H5PreloadService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared first, so the release messages that the loop below sends
        // are not removed with them.
        mHandler.removeCallbacksAndMessages(null);
        // Interrupt the waiting worker and still release WebViews whose recycle task never ran.
        for (Runnable pending : mService.shutdownNow()) {
            // Queued PreloadTasks are dropped. The only other runnables submitted are the batches'
            // recycle lambdas, and running them posts a release message for each WebView.
            if (!(pending instanceof PreloadTask)) {
                pending.run();
            }
        }
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the service's state
     * directly.
     */
    public static Map getLoadStates(H5PreloadService service) {
        return service.loadStates;
    }

    public static void markUrlLoaded(H5PreloadService service, String url, CountDownLatch latch) {
        service.markLoaded(url, latch);
    }

    public static void startPreload(H5PreloadService service, MyWebView webView, String url, CountDownLatch latch) {
        service.configureAndLoad(webView, url, latch);
    }

    /**
     * Runs on the handler's thread once per PreloadTask; latch belongs to the worker thread that
     * is waiting on this URL.
     */
    public final void configureAndLoad(MyWebView webView, String url, CountDownLatch latch) {
        WebSettings webSettings = webView.getSettings();
        // 允许多媒体自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 开启DatabaseStorage
        webSettings.setDatabaseEnabled(true);
        // 禁用文件访问，防止File域攻击
        webSettings.setAllowFileAccess(false);
        // 禁用通过file域url访问其他的来源
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 禁用Content Url访问
        webSettings.setAllowContentAccess(false);
        // 禁用地理定位
        webSettings.setGeolocationEnabled(false);
        // 禁用通过file域url访问其他的来源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 默认字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 禁用Zoom
        webSettings.setSupportZoom(false);
        // 禁止保存密码
        webSettings.setSavePassword(false);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 开启DOM storage
        webSettings.setDomStorageEnabled(true);
        // 设置自适应布局UseWideViewPort | LoadWithOverviewMode
        webSettings.setLoadWithOverviewMode(true);
        // 默认使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 应用缓存启用
        webSettings.setAppCacheEnabled(true);

        String[] whiteUrlList = getResources().getStringArray(R.array.coolplay_whitelist_urls);
        webView.setWhitelist(whiteUrlList);

        webSettings.setJavaScriptEnabled(!url.startsWith("file://"));
        LOG.debug("preLoadH5Start, url={}", url);
        webView.setWebViewClient(new PreloadWebViewClient(this, url, latch));
        // 5秒后无论是否加载完成都标记为已加载，避免阻塞队列
        new Handler().postDelayed(() -> markLoadedDelayed(url, latch), 5000L);
        webView.loadUrl(url);
    }

    private void markLoadedDelayed(String url, CountDownLatch latch) {
        markLoaded(url, latch);
    }

    private void addIfNotLoaded(List<String> list, String url) {
        if (!loadStates.containsKey(url)) {
            list.add(url);
        }
    }

    public final void markLoaded(String url, CountDownLatch latch) {
        // Repeated calls for the same URL, such as the 5-second fallback after an earlier mark,
        // change nothing and do not count down again. URLs that were never queued are ignored.
        if (loadStates.containsKey(url) && loadStates.get(url) != LoadState.LOADED) {
            loadStates.put(url, LoadState.LOADED);
            latch.countDown();
        }
    }

    private void queueLoad(MyWebView webView, String url) {
        // The URL is marked before the task is submitted, so a later preloadUrls call skips it
        // even while this task is still waiting in the queue.
        loadStates.put(url, LoadState.NOT_LOADED);
        // All URLs in a batch share webView, so each load replaces the previous page in it.
        mService.execute(new PreloadTask(url, webView, mHandler));
    }

    private void recycleWebView(MyWebView webView) {
        Message msg = Message.obtain();
        // what = 10 selects the release branch in PreloadHandler; what = 1 selects the load
        // branch.
        msg.what = 10;
        msg.obj = webView;
        mHandler.sendMessage(msg);
    }

    public static class PreloadTask implements Runnable {
        public final String url;

        public final MyWebView webView;

        public final Handler mHandler;

        public PreloadTask(String url, final MyWebView webView, Handler handler) {
            this.url = url;
            this.webView = webView;
            mHandler = handler;
        }

        @Override
        public void run() {
            try {
                // One latch per URL. The await below keeps the single worker busy until markLoaded
                // counts the latch down, which holds back every later task, including the recycle
                // task.
                final CountDownLatch latch = new CountDownLatch(1);
                PreloadRequest preloadRequest = new PreloadRequest(webView, url, latch);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = preloadRequest;
                mHandler.sendMessage(msg);
                latch.await();
            } catch (InterruptedException e) {
                LOG.error("Exception Occurred. Cannot preload url now.");
                // Catching the exception cleared the interrupt flag, so it is set again for the
                // executor's shutdown.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * URL预加载，不重复加载
     *
     * @param urls 要加载的URL列表
     */
    public void preloadUrls(final Set<String> urls) {
        List<String> toLoad = new ArrayList<>();
        // Only URLs missing from loadStates are kept, so URLs that are already loaded or still
        // queued are skipped.
        ScenarioUtils.forEachElement(urls, url -> addIfNotLoaded(toLoad, url));
        // Returning here avoids creating a WebView when no URL is new.
        if (CollectionUtil.isEmpty(toLoad)) {
            return;
        }

        // One WebView per batch: three new URLs yield three PreloadTasks followed by one recycle
        // task for this WebView.
        MyWebView webView = new MyWebView(getApplicationContext());
        ScenarioUtils.forEachElement(toLoad, url -> queueLoad(webView, url));
        // Queued after the batch's PreloadTasks on the single worker, so the release waits until
        // every URL has been marked loaded. Because of the 5-second fallback, three URLs hold it
        // back for roughly 15 seconds at most.
        mService.execute(() -> recycleWebView(webView));
    }

    public static class PreloadHandler extends Handler {
        public final WeakReference<H5PreloadService> mWeakReference;

        public PreloadHandler(H5PreloadService context) {
            mWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The weak reference keeps pending messages from keeping the service reachable.
            H5PreloadService h5PreloadService = mWeakReference.get();
            switch (msg.what) {
                case 1:
                    PreloadRequest request = (PreloadRequest) FindBugs.cast(msg.obj);
                    startPreload(h5PreloadService, request.webView, request.url, request.latch);
                    break;
                case 10:
                    // msg.obj is the batch's WebView sent by recycleWebView.
                    ScenarioUtils.releaseWebView(FindBugs.cast(msg.obj));
                    LOG.info("preLoadH5Finish, all task finish, webview recycler");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Carries one URL, the batch's WebView and the waiting worker's latch from the worker thread
     * to the handler.
     */
    public static class PreloadRequest {
        public MyWebView webView;

        public String url;

        public CountDownLatch latch;

        public PreloadRequest(MyWebView webView, String url, CountDownLatch latch) {
            this.webView = webView;
            this.url = url;
            this.latch = latch;
        }
    }
}
