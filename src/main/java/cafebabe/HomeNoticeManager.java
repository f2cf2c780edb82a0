/*
 * Keeps one process-wide manager that passes notice and feed changes to a FeedLayoutManager on the
 * main thread. The public methods check their argument and that messageLayout is set, then post a
 * message to NoticeHandler, which is bound to the main looper. The handler applies each change to
 * the layout: 105 adds a notice, 106 removes one, 102 removes a feed item and 101 adds or
 * refreshes one. indexOfFeed finds a feed's place in the displayed list for callers and for the
 * handler. messageLayout must be set before anything is passed on; until then inserts and deletes
 * are logged and dropped.
 */
package cafebabe;

import android.os.Looper;
import android.os.Message;

import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.homepage.notice.HomeNotice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 首页消息管理者
 */
public class HomeNoticeManager {

    /**
     * Guards the lazy creation of the single instance in getInstance.
     */
    public static final Object lock = new Object();

    public static volatile HomeNoticeManager instance;

    /**
     * Created along with the manager and bound to the main looper, so every change posted by this
     * instance runs on the main thread.
     */
    public NoticeHandler handler = new NoticeHandler(this, Looper.getMainLooper());

    /**
     * Receives every change; while it is null, inserts and deletes return early and indexOfFeed
     * returns -1.
     */
    public FeedLayoutManager messageLayout;

    /**
     * HomeNotice insert
     *
     * @param notice 消息信息
     */
    public void insertNoticeItem(HomeNotice notice) {
        if (notice == null || !isLayoutReady()) {
            AppLogger.error(true, "hw3",
                    "insertNoticeItem messageBean is null or messageLayout is null");
            return;
        }
        // The notice is only queued here and is added later by NoticeHandler, which checks
        // messageLayout again because it may change in between.
        Message message = this.handler.obtainMessage(105);
        message.obj = notice;
        message.sendToTarget();
    }

    /**
     * 处理删除数据项，
     *
     * @param feedInfo 传入的数据项
     */
    public void deleteFeedDataItem(final FeedInfo feedInfo) {
        if (feedInfo == null || !isLayoutReady()) {
            AppLogger.error(true, "hw3",
                    "deleteFeedDataItem feedInfo is null or messageLayout is null");
            return;
        }
        // When the message is handled, the item is removed only if indexOfFeed still finds it in
        // the displayed list.
        Message message = handler.obtainMessage(102);
        message.obj = feedInfo;
        message.sendToTarget();
    }

    /**
     * 查找数据项在显示列表中的位置
     *
     * @param feedData 数据
     * @return 位置，未找到返回-1
     */
    public int indexOfFeed(FeedInfo feedData) {
        if (!isLayoutReady()) {
            return -1;
        }
        int index = -1;
        int currentIndex = 0;
        List<FeedInfo> datas = messageLayout.getDisplayFeed();
        // Searches a copy, so changes to the layout's list during the loop do not affect it; a
        // null or empty list leaves the copy empty and the result at -1.
        List<FeedInfo> temp = new ArrayList<>(0);
        if (datas != null && datas.size() > 0) {
            temp.addAll(datas);
        }

        for (FeedInfo item : temp) {
            // Matching uses FeedMatcher.isSameFeed rather than equals, and the first match wins:
            // for a displayed list [A, B, C] where only B matches, the loop stops with index 1.
            if (FeedMatcher.isSameFeed(feedData, item)) {
                index = currentIndex;
                break;
            }
            currentIndex++;
        }
        return index;
    }

    public final boolean isLayoutReady() {
        return messageLayout != null;
    }

    /**
     * 获取实例
     *
     * @return HomeNoticeManager 实例
     */
    public static HomeNoticeManager getInstance() {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check under the lock stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HomeNoticeManager();
                }
            }
        }
        return instance;
    }

    public static class NoticeHandler extends WeakHandler<HomeNoticeManager> {
        public NoticeHandler(HomeNoticeManager target, Looper looper) {
            super(target, looper);
        }

        @Override
        public void handleMessage(HomeNoticeManager manager, Message msg) {
            // The layout is checked again here because it may have been cleared after the message
            // was queued.
            if (manager == null || manager.messageLayout == null || msg == null) {
                AppLogger.error(true, "hw3",
                        " receive feedLayoutManager is null or layout is null");
                return;
            }
            final FeedLayoutManager feedLayoutManager = manager.messageLayout;
            switch (msg.what) {
                case 105:
                    Object object = msg.obj;
                    if (object instanceof HomeNotice) {
                        feedLayoutManager.addNoticeInfo((HomeNotice) object);
                    } else {
                        AppLogger.info(true, "hw3", "obj instanceof HomeNotice class");
                    }
                    break;
                case 106:
                    Object obj = msg.obj;
                    if (obj instanceof HomeNotice) {
                        feedLayoutManager.removeNoticeInfo((HomeNotice) obj);
                    }
                    break;
                case 102:
                    Object item = msg.obj;
                    if (item instanceof FeedInfo) {
                        FeedInfo feedInfo = (FeedInfo) item;
                        // A feed that is no longer shown is skipped, so removeFeedItem only gets
                        // items that are in the list.
                        if (manager.indexOfFeed(feedInfo) == -1) {
                            break;
                        } else {
                            feedLayoutManager.removeFeedItem(feedInfo);
                        }
                    }
                    break;
                case 101:
                    Object entityItem = msg.obj;
                    if (entityItem instanceof FeedInfo) {
                        FeedInfo feedInfo = (FeedInfo) entityItem;
                        // Feeds that GlobalFeedManager marks to skip are never shown or refreshed.
                        if (GlobalFeedManager.getInstance().shouldSkipFeed(feedInfo)) {
                            break;
                        }
                        // When there is no list yet, a new CopyOnWriteArrayList holding only this
                        // feed becomes the displayed list, instead of an add.
                        if (feedLayoutManager.getDisplayFeed() == null) {
                            CopyOnWriteArrayList<FeedInfo> entity = new CopyOnWriteArrayList<>();
                            entity.add(feedInfo);
                            feedLayoutManager.setFeedInfo(entity);
                            break;
                        } else {
                            int feedPos = manager.indexOfFeed(feedInfo);
                            // A new feed is added; a feed already shown is refreshed at its
                            // current index.
                            if (feedPos == -1) {
                                feedLayoutManager.addFeedItem(feedInfo);
                            } else {
                                feedLayoutManager.refreshFeedItem(feedPos, feedInfo);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
