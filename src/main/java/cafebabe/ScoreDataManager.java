package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.entity.lottery.entity.AwardDetailEntity;
import com.huawei.smarthome.common.entity.lottery.entity.AwardRecordEntity;
import com.huawei.smarthome.common.entity.lottery.entity.LotteryConfigEntity;
import com.huawei.smarthome.common.entity.lottery.entity.LotteryShareCardEntity;
import com.huawei.smarthome.common.lib.constants.Constants;
import com.huawei.smarthome.httpclient.net.out.DownloadData;

import java.util.List;
import java.util.TimeZone;

/**
 * Cache of the score and lottery data of the signed-in account, with the flags of what must be
 * loaded again on the next preload (ViewHelper.preloadScoreData). A reload is announced by an
 * EventBus event: "preload_person_info" and "preload_config_data".
 */
public class ScoreDataManager {
    private static final String TAG = "ScoreDataManager";

    private static final int RETRY_TIMES = 3;

    private static final ScoreDataManager INSTANCE = new ScoreDataManager();

    public boolean mIsRestartPreload = true;

    public boolean mIsRefreshPersonalInfo = true;

    public boolean mIsRefreshAllTasks = true;

    public boolean mIsRefreshWinnersData = true;

    public boolean mIsRefreshExchangersData = true;

    public boolean mIsRefreshAwardInfoData = true;

    public boolean mIsRefreshConfigData = true;

    /**
     * Exchange records read from storage by the score page; null until read.
     */
    public List<AwardRecordEntity> exchangeRecords;

    /**
     * Awards of the lottery and the latest winners, shown by the sign-in lottery page; null until loaded.
     */
    public List<AwardDetailEntity> awardList;

    public List<AwardRecordEntity> winnerList;

    private LotteryConfigEntity configData;

    /**
     * Set once the share card background of the config is fully written to its cache file.
     */
    private volatile boolean shareBackgroundDownloaded = false;

    private ScoreDataManager() {
    }

    public static ScoreDataManager getInstance() {
        return INSTANCE;
    }

    public LotteryConfigEntity getConfigData() {
        return configData;
    }

    public List<AwardDetailEntity> getAwardList() {
        return awardList;
    }

    public List<AwardRecordEntity> getWinnerList() {
        return winnerList;
    }

    /**
     * Marks everything to be loaded again, as after an account change.
     */
    public void refresh() {
        clearData();
        mIsRestartPreload = true;
        mIsRefreshPersonalInfo = true;
        mIsRefreshAllTasks = true;
        mIsRefreshWinnersData = true;
        mIsRefreshExchangersData = true;
        mIsRefreshAwardInfoData = true;
        mIsRefreshConfigData = true;
    }

    /**
     * Drops the cached data of the account.
     */
    public void clearData() {
        exchangeRecords = null;
        awardList = null;
        winnerList = null;
        configData = null;
    }

    /**
     * Loads what the flags ask for and clears the flags. Records are read from storage again on
     * their next use.
     */
    public void startPreload() {
        if (mIsRefreshPersonalInfo) {
            mIsRefreshPersonalInfo = false;
            ScoreDataLoader.getInstance().query(TimeZone.getDefault().getID(), (errorCode, msg, data) -> {
                AppLogger.info(true, TAG, "preload person info errorCode: ", errorCode);
                if (errorCode == 0) {
                    EventBus.dispatch(new EventBus.BaseEvent2("preload_person_info"));
                }
            });
        }
        if (mIsRefreshConfigData) {
            mIsRefreshConfigData = false;
            ScoreAwardApi.queryLotteryInfo((errorCode, msg, data) -> onConfigLoaded(errorCode, data), RETRY_TIMES);
        }
        if (mIsRefreshWinnersData || mIsRefreshExchangersData || mIsRefreshAwardInfoData || mIsRefreshAllTasks) {
            exchangeRecords = null;
            mIsRefreshWinnersData = false;
            mIsRefreshExchangersData = false;
            mIsRefreshAwardInfoData = false;
            mIsRefreshAllTasks = false;
        }
    }

    private void onConfigLoaded(int errorCode, Object data) {
        if (errorCode != 0 || !(data instanceof String)) {
            AppLogger.warn(true, TAG, "preload config failed: ", errorCode);
            mIsRefreshConfigData = true;
            return;
        }
        try {
            configData = JSON.parseObject((String) data, LotteryConfigEntity.class);
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "preload config not parsed");
            mIsRefreshConfigData = true;
            return;
        }
        downloadShareBackground(configData);
        EventBus.dispatch(new EventBus.BaseEvent2("preload_config_data"));
    }

    public boolean isShareBackgroundDownloaded() {
        return shareBackgroundDownloaded;
    }

    /**
     * Stores the share card background in the cache folder the share page reads, named by the hash
     * of its URL.
     */
    private void downloadShareBackground(LotteryConfigEntity config) {
        LotteryShareCardEntity shareCard = config == null ? null : config.getShareCardInfo();
        String url = shareCard == null ? null : shareCard.getShareCardBgUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String fileName = FileNameUtil.getHashName(SharedHelpers.appendAndBuild(new StringBuilder(), url));
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        shareBackgroundDownloaded = false;
        String folder = AppContextHelper.getAppContext().getCacheDir().getPath() + Constants.LOTTERY_CONFIG_FILE_PATH;
        ApkFileHelper downloader = ApkFileHelper.create(new DownloadConfig(folder, 10000, new DefaultDownloadOptions()));
        downloader.download(url, fileName, true, new DownloadStateListener() {
            @Override
            public void init(DownloadData data) {
            }

            @Override
            public void start(DownloadData data) {
            }

            @Override
            public void pause(DownloadData data) {
            }

            @Override
            public void error(DownloadData data, String errMsg) {
                AppLogger.warn(true, TAG, "share background download failed");
            }

            @Override
            public void progress(DownloadData data, float progress, long totalLength, long totalSize) {
            }

            @Override
            public void done(DownloadData data) {
                shareBackgroundDownloaded = true;
            }

            @Override
            public void repeat(DownloadData data) {
            }
        });
    }
}
