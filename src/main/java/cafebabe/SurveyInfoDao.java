/*
 * Reads and deletes rows of the SurveyInfo table by survey id, through a new SmartHomeDatabase for
 * each call. getSurveyTimes turns the matching rows into SurveyInfoEntity objects and returns the
 * times of the first one, with -1 standing for any failure.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.SmartHomeDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SurveyInfoDao {
    /**
     * Column order for queries; the same names are the map keys read back from each row.
     */
    public static final String[] columns = {"_id", "surveyId", "times", "info"};

    public static long deleteAll() {
        // A null selection and null arguments match every row of the table.
        return new SmartHomeDatabase().delete("SurveyInfo", null, null);
    }

    public static long deleteSurveyInfoBySurveyId(String surveyId) {
        return new SmartHomeDatabase().delete("SurveyInfo", "surveyId= ?", new String[]{surveyId});
    }

    /**
     * Returns -1 for an empty id or no matching rows. No sort order is given, so when several rows
     * share one id, the first row the query returns wins.
     */
    public static int getSurveyTimes(String surveyId) {
        if (TextUtils.isEmpty(surveyId)) {
            AppLogger.error(true, "cd4", " getTimesBySurveyId surveyId is null");
            return -1;
        }
        List<Map<String, Object>> query = new SmartHomeDatabase().query("SurveyInfo", columns, "surveyId= ?", new String[]{surveyId}, null);
        if (query != null && query.size() > 0) {
            ArrayList surveys = new ArrayList(query.size());
            for (Map<String, Object> map : query) {
                SurveyInfoEntity surveyInfoEntity = new SurveyInfoEntity();
                Object idValue = map.get("_id");
                if (idValue instanceof Long) {
                    Long id = (Long) idValue;
                }
                Object surveyIdValue = map.get("surveyId");
                if (surveyIdValue instanceof String) {
                    String surveyIdText = (String) surveyIdValue;
                }
                Object timesValue = map.get("times");
                if (timesValue instanceof Long) {
                    // times comes back as a long and is narrowed here; a value beyond int range
                    // keeps only its low 32 bits.
                    surveyInfoEntity.times = ((Long) timesValue).intValue();
                }
                Object infoValue = map.get("info");
                if (infoValue instanceof String) {
                    String info = (String) infoValue;
                }
                surveys.add(surveyInfoEntity);
            }
            if (surveys.isEmpty()) {
                AppLogger.error(true, "cd4", "getTimesBySurveyId surveyInfoTableList isEmpty");
                return -1;
            }
            if (surveys.size() <= 0) {
                AppLogger.error(true, "cd4", "getByTimes FIRST_INDEX is illegal");
                return -1;
            }
            SurveyInfoEntity firstEntity = (SurveyInfoEntity) surveys.get(0);
            if (firstEntity == null) {
                AppLogger.error(true, "cd4", "getTimesBySurveyId surveyInfoTable is null");
                return -1;
            }
            return firstEntity.times;
        }
        AppLogger.error(true, "cd4", "getTimesBySurveyId list is empty");
        return -1;
    }
}
