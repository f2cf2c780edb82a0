/*
 * Parses a JSON query result of third-party entries, checks it, sets each entry's new flag from
 * the stored entries, replaces the stored table and notifies listeners. A result counts as valid
 * only if it parsed, has both language and version, and lists at least one entry. An invalid
 * result changes nothing in storage. For both valid and invalid results the run ends by finishing
 * the error tracking and passing 0 to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTableManager;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdInfoQueryResultEntity;

import java.util.List;
import java.util.ListIterator;

public final class ThirdInfoMergeTask implements Runnable {
    public final BaseResultCallback callback;
    public final String jsonData;

    public ThirdInfoMergeTask(String str, BaseResultCallback resultCallback2) {
        this.jsonData = str;
        this.callback = resultCallback2;
    }

    @Override
    public void run() {
        // 1 marks a valid result and 0 an invalid one.
        int i;
        ThirdInfoQueryResultEntity thirdInfoQueryResultEntity = JsonUtil3.fromJson(this.jsonData, ThirdInfoQueryResultEntity.class);
        if (thirdInfoQueryResultEntity == null) {
            AppLogger.warn(true, "de5", "isValidThirdInfoQueryResult entity is null");
            i = 0;
        } else if (TextUtils.isEmpty(thirdInfoQueryResultEntity.getLanguage()) || TextUtils.isEmpty(thirdInfoQueryResultEntity.getVersion())) {
            AppLogger.warn(true, "de5", "isValidThirdInfoQueryResult no language or version");
            i = 0;
        } else {
            List<ThirdPartyInfoTable> thirdParties = thirdInfoQueryResultEntity.getThirdParties();
            if (thirdParties == null || thirdParties.isEmpty()) {
                AppLogger.warn(true, "de5", "isValidThirdInfoQueryResult empty");
                i = 0;
            } else {
                AppLogger.info(true, "de5", "isValidThirdInfoQueryResult size : ", Integer.valueOf(thirdParties.size()));
                i = 1;
            }
        }
        if (i == 0) {
            AppLogger.warn(true, "de5", "parseQueryThirdInfoResult invalid entity");
        } else {
            if (thirdInfoQueryResultEntity == null) {
                AppLogger.warn(true, "de5", "mergeThirdInfo entity is null");
            } else {
                List<ThirdPartyInfoTable> thirdList = thirdInfoQueryResultEntity.getThirdParties();
                if (thirdList == null) {
                    AppLogger.warn(true, "de5", "mergeThirdInfo thirdList is null");
                } else {
                    // The stored list is read once before the loop, so entries in the same batch
                    // never see each other's flags.
                    List<ThirdPartyInfoTable> oldThirdList = ThirdPartyInfoTableManager.get();
                    for (ThirdPartyInfoTable newInfoTable : thirdList) {
                        if (newInfoTable == null) {
                            AppLogger.warn(true, "de5", "updateThirdPartyNewFlag newInfoTable is null");
                            continue;
                        }
                        if (oldThirdList != null && !oldThirdList.isEmpty()) {
                            // Carry over the "new" flag from the last stored entry with the same id
                            String thirdPartyId = newInfoTable.getThirdPartyId();
                            ThirdPartyInfoTable oldInfo = null;
                            if (!TextUtils.isEmpty(thirdPartyId)) {
                                // Searching backward from the end makes the last stored match win.
                                // For example, stored [A new=false, A new=true] gives an incoming
                                // A the flag true.
                                ListIterator<ThirdPartyInfoTable> iterator = oldThirdList.listIterator(oldThirdList.size());
                                while (iterator.hasPrevious()) {
                                    ThirdPartyInfoTable candidate = iterator.previous();
                                    if (candidate != null && TextUtils.equals(candidate.getThirdPartyId(), thirdPartyId)) {
                                        oldInfo = candidate;
                                        break;
                                    }
                                }
                            } else {
                                AppLogger.warn(true, "de5", "findLastMatchInfo thirdPartyId is empty or thirdList is null");
                            }
                            // When stored entries exist but none matches, or the id is empty, the
                            // entry is marked new.
                            if (oldInfo == null) {
                                AppLogger.warn(true, "de5", "updateThirdPartyNewFlag oldInfo is null");
                                newInfoTable.setNew(true);
                                continue;
                            }
                            newInfoTable.setNew(oldInfo.getNew());
                            continue;
                        }
                        AppLogger.warn(true, "de5", "updateThirdPartyNewFlag oldThirdList is null or empty");
                        // With nothing stored, an entry counts as new exactly when its status
                        // fails the platform status check (a listed platform is not new).
                        newInfoTable.setNew(!ThirdPartyInfo.isStatusValid(newInfoTable.getThirdPartyStatus()));
                    }
                    // The whole table is replaced by the incoming list with its computed flags,
                    // and version and language are stored only after that.
                    ThirdPartyInfoTableManager.deleteAndInsert(thirdList);
                    MineDataBaseApi.setThirdPartyVersion(thirdInfoQueryResultEntity.getVersion());
                    MineDataBaseApi.setThirdPartyLanguage(thirdInfoQueryResultEntity.getLanguage());
                }
            }
            // Sync and the refresh event happen only for a valid result.
            ThirdPartyManager.syncThirdPartyInfo(thirdInfoQueryResultEntity.getThirdParties());
            EventBus.dispatch(new EventBus.Event2("refresh_third_info"));
        }
        // This runs for invalid results too, and the callback always receives 0 whatever happened
        // above.
        ThirdPartyErrorUtil.finish();
        ThirdPartyManager.invokeCallback(this.callback, 0);
    }
}
