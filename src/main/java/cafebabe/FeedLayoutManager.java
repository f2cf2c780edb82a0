package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.homepage.notice.HomeNotice;

import java.util.List;

/**
 * The home page's message area as the notice manager drives it: its feed list and notices.
 */
public interface FeedLayoutManager {
    void setFeedInfo(List<FeedInfo> feedInfoList);

    void addFeedItem(FeedInfo feedInfo);

    /**
     * Replaces the feed shown at this position.
     */
    void refreshFeedItem(int position, FeedInfo feedInfo);

    void removeFeedItem(FeedInfo feedInfo);

    void addNoticeInfo(HomeNotice notice);

    void removeNoticeInfo(HomeNotice notice);

    List<FeedInfo> getDisplayFeed();

    void setMessageLayoutVisiable(boolean isVisible);
}
