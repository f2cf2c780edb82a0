/*
 * Stores user profile rows in the UserData table through the shared AppContext2.databaseOperator.
 * Name, sort, age, height and weight are AES-encrypted as strings, while userId and headIndex stay
 * plain. Writes build their values with getContentValues, and reads come back as column-keyed maps
 * that convertToUserDataTable filters with checkDecryptSuccess and turns into UserDataTable
 * objects through getUserDataTable. Lookups, updates and the single-user delete all match on
 * userId, while the no-argument delete() and getUserDatas() act on every row.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.DatabaseOperator;
import cafebabe.ListUtils;
import cafebabe.Logger2;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 数据库管理类
 */
public class UserDataManager {

    /**
     * DATABASE_TABLE
     */
    public static final String DATABASE_TABLE = "UserData";

    /**
     * COLUMN_ID
     */
    public static final String COLUMN_ID = "_id";

    /**
     * COLUMN_USERID
     */
    public static final String COLUMN_USERID = "userId";

    /**
     * COLUMN_NAME
     */
    public static final String COLUMN_NAME = "name";

    /**
     * COLUMN_SORT
     */
    public static final String COLUMN_SORT = "sort";

    /**
     * COLUMN_AGE
     */
    public static final String COLUMN_AGE = "age";

    /**
     * COLUMN_HEIGHT
     */
    public static final String COLUMN_HEIGHT = "height";

    /**
     * COLUMN_HEADINDEX
     */
    public static final String COLUMN_HEADINDEX = "headIndex";

    /**
     * COLUMN_WEIGHT
     */
    public static final String COLUMN_WEIGHT = "weight";

    /**
     * COLUMNS
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_USERID, COLUMN_NAME, COLUMN_SORT,
        COLUMN_AGE, COLUMN_HEIGHT, COLUMN_HEADINDEX, COLUMN_WEIGHT};

    /**
     * CREATE_TABLE_SQL
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE
            + "(" + COLUMN_ID + " integer primary key autoincrement," + COLUMN_USERID
            + " NVARCHAR(128) not null," + COLUMN_NAME + " NVARCHAR(256) not null,"
            + COLUMN_SORT + " NVARCHAR(256) not null," + COLUMN_AGE + " NVARCHAR(256) not null,"
            + COLUMN_HEADINDEX + " integer," + COLUMN_WEIGHT + " NVARCHAR(256) not null,"
            + COLUMN_HEIGHT + " NVARCHAR(256) not null" + ")";

    public static final String TAG = UserDataManager.class.getSimpleName();

    /**
     * Used as the id, name and sort of the profile built by getDefaultUser and creatTestData.
     */
    public static final String DEFAULT_ID = "default";

    /**
     * Numeric values of that same profile.
     */
    public static final int DEFAULT_AGE = 22;

    public static final int DEFAULT_HEAD = 3;

    public static final int DEFAULT_WEIGHT = 60;

    public static final int DEFAULT_HEIGHT = 160;

    /**
     * Checks name, sort, age, height and weight; if any of them is a non-empty String that
     * decrypts to null or empty, the whole row fails. userId and headIndex are stored plain and
     * are not checked.
     */
    public static boolean checkDecryptSuccess(Map<String, Object> resultMap) {
        boolean isSucceed = true;
        if (resultMap.get(COLUMN_NAME) instanceof String) {
            String name = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_NAME));
            if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(AesCryptUtils.aesDecrypt(name))) {
                isSucceed = false;
            }
        }
        if (resultMap.get(COLUMN_SORT) instanceof String) {
            String sort = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_SORT));
            if (!TextUtils.isEmpty(sort) && TextUtils.isEmpty(AesCryptUtils.aesDecrypt(sort))) {
                isSucceed = false;
            }
        }
        if (resultMap.get(COLUMN_AGE) instanceof String) {
            String age = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_AGE));
            if (!TextUtils.isEmpty(age) && TextUtils.isEmpty(AesCryptUtils.aesDecrypt(age))) {
                isSucceed = false;
            }
        }
        if (resultMap.get(COLUMN_HEIGHT) instanceof String) {
            String height = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_HEIGHT));
            if (!TextUtils.isEmpty(height) && TextUtils.isEmpty(AesCryptUtils.aesDecrypt(height))) {
                isSucceed = false;
            }
        }
        if (resultMap.get(COLUMN_WEIGHT) instanceof String) {
            String weight = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_WEIGHT));
            if (!TextUtils.isEmpty(weight) && TextUtils.isEmpty(AesCryptUtils.aesDecrypt(weight))) {
                isSucceed = false;
            }
        }
        return isSucceed;
    }

    /**
     * A null list gives an empty list; null maps and rows failing checkDecryptSuccess are skipped,
     * so the output can be shorter than the input.
     */
    public static ArrayList<UserDataTable> convertToUserDataTable(List<Map<String, Object>> resultList) {
        ArrayList<UserDataTable> userDataTables = ListUtils.newArrayList();
        if (resultList == null) {
            return userDataTables;
        }
        for (Map<String, Object> resultMap : resultList) {
            if (resultMap == null || !checkDecryptSuccess(resultMap)) {
                continue;
            }
            UserDataTable userDataTable = getUserDataTable(resultMap);
            userDataTables.add(userDataTable);
        }
        return userDataTables;
    }

    public static int delete(String userId) {
        // An empty or null userId returns -1 without touching the database; otherwise every row
        // with that userId is removed and the operator's result is returned.
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }
        DatabaseOperator database = AppContext2.databaseOperator;
        String whereClause = COLUMN_USERID + " = ? ";
        String[] whereArgs = new String[]{userId};
        return database.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    public static String[] getCloneColumns() {
        // Returns a new array, so callers cannot change the shared COLUMNS array.
        return COLUMNS.clone();
    }

    /**
     * userId, name and sort are put only when non-empty, but age, height and weight are always put
     * as encrypted decimal text, and headIndex as a plain integer; an unset age of 0 is stored as
     * the encryption of "0". update() uses these values too, so an empty name or sort leaves the
     * stored one unchanged, while the numeric fields are always overwritten.
     */
    public static ContentValues getContentValues(UserDataTable userDataTable) {
        ContentValues values = new ContentValues();
        if (userDataTable == null) {
            return values;
        }
        if (!TextUtils.isEmpty(userDataTable.getUserDataId())) {
            values.put(COLUMN_USERID, userDataTable.getUserDataId());
        }
        if (!TextUtils.isEmpty(userDataTable.getName())) {
            values.put(COLUMN_NAME, AesCryptUtils.aesEncrypt(userDataTable.getName()));
        }
        if (!TextUtils.isEmpty(userDataTable.getSort())) {
            values.put(COLUMN_SORT, AesCryptUtils.aesEncrypt(userDataTable.getSort()));
        }
        values.put(COLUMN_AGE, AesCryptUtils.aesEncrypt(String.valueOf(userDataTable.getAge())));
        values.put(COLUMN_HEADINDEX, userDataTable.getHeadIndex());
        values.put(COLUMN_HEIGHT, AesCryptUtils.aesEncrypt(String.valueOf(userDataTable.getHeight())));
        values.put(COLUMN_WEIGHT, AesCryptUtils.aesEncrypt(String.valueOf(userDataTable.getWeight())));

        return values;
    }

    /**
     * Builds the default profile in memory only; nothing is written.
     */
    public static UserDataTable getDefaultUser() {
        UserDataTable userDataTable = new UserDataTable();
        userDataTable.setUserDataId(DEFAULT_ID);
        userDataTable.setName(DEFAULT_ID);
        userDataTable.setSort(DEFAULT_ID);
        userDataTable.setHeadIndex(DEFAULT_HEAD);
        userDataTable.setAge(DEFAULT_AGE);
        userDataTable.setHeight(DEFAULT_HEIGHT);
        userDataTable.setWeight(DEFAULT_WEIGHT);
        return userDataTable;
    }

    /**
     * Text fields are decrypted without a check, and numeric fields are set only when their
     * decrypted text is non-empty. All three parses share one try, so a NumberFormatException on
     * age skips height and weight and leaves them 0, while userId and headIndex are still read
     * afterwards.
     */
    public static UserDataTable getUserDataTable(Map<String, Object> resultMap) {
        UserDataTable userDataTable = new UserDataTable();
        if (resultMap.get(COLUMN_NAME) instanceof String) {
            String nameStr = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_NAME));
            String name = AesCryptUtils.aesDecrypt(nameStr);
            userDataTable.setName(name);
        }
        if (resultMap.get(COLUMN_SORT) instanceof String) {
            String sortStr = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_SORT));
            String sort = AesCryptUtils.aesDecrypt(sortStr);
            userDataTable.setSort(sort);
        }
        try {
            if (resultMap.get(COLUMN_AGE) instanceof String) {
                String ageStr = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_AGE));
                String age = AesCryptUtils.aesDecrypt(ageStr);
                if (!TextUtils.isEmpty(age)) {
                    userDataTable.setAge(Integer.parseInt(AesCryptUtils.aesDecrypt(ageStr)));
                }
            }
            if (resultMap.get(COLUMN_HEIGHT) instanceof String) {
                String heightStr = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_HEIGHT));
                String height = AesCryptUtils.aesDecrypt(heightStr);
                if (!TextUtils.isEmpty(height)) {
                    userDataTable.setHeight(Integer.parseInt(AesCryptUtils.aesDecrypt(heightStr)));
                }
            }
            if (resultMap.get(COLUMN_WEIGHT) instanceof String) {
                String weightStr = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_WEIGHT));
                String weight = AesCryptUtils.aesDecrypt(weightStr);
                if (!TextUtils.isEmpty(weight)) {
                    userDataTable.setWeight(Integer.parseInt(AesCryptUtils.aesDecrypt(weightStr)));
                }
            }
        } catch (NumberFormatException e) {
            Logger2.error(true, TAG, new Object[]{"Number Format Error."});
        }
        if (resultMap.get(COLUMN_USERID) instanceof String) {
            String userId = ObjectConvertUtil.convertToString(resultMap.get(COLUMN_USERID));
            userDataTable.setUserDataId(userId);
        }
        // Only a Long value is read, narrowed with intValue(); any other type leaves headIndex at
        // 0.
        if (resultMap.get(COLUMN_HEADINDEX) instanceof Long) {
            Long headIndex = ObjectConvertUtil.convertToGenerics(resultMap.get(COLUMN_HEADINDEX), Long.class);
            userDataTable.setHeadIndex(headIndex.intValue());
        }
        return userDataTable;
    }

    /**
     * creatTestData
     */
    public void creatTestData() {
        // Inserts the same values as getDefaultUser(); each call adds another row, since the table
        // puts no unique constraint on userId.
        UserDataTable table = new UserDataTable();
        table.setUserDataId(DEFAULT_ID);
        table.setName(DEFAULT_ID);
        table.setSort(DEFAULT_ID);
        table.setHeadIndex(DEFAULT_HEAD);
        table.setAge(DEFAULT_AGE);
        table.setHeight(DEFAULT_HEIGHT);
        table.setWeight(DEFAULT_WEIGHT);
        insert(table);
    }

    /**
     * get
     *
     * @param userId 用户id
     * @return 查询的数据表
     */
    public UserDataTable get(String userId) {
        // An empty id returns null; otherwise the result comes from the first converted row for
        // that userId.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        DatabaseOperator database = AppContext2.databaseOperator;
        String selection = COLUMN_USERID + " = ? ";
        String[] selectionArgs = new String[]{userId};
        List<Map<String, Object>> resultList = database.query(DATABASE_TABLE, COLUMNS, selection,
                selectionArgs);
        return ListUtils.getFirst(convertToUserDataTable(resultList));
    }

    /**
     * getUserDatas
     *
     * @return 查询的数据表
     */
    public ArrayList<UserDataTable> getUserDatas() {
        DatabaseOperator database = AppContext2.databaseOperator;
        // With no selection, every row is read and then filtered by convertToUserDataTable.
        List<Map<String, Object>> resultList = database.query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToUserDataTable(resultList);
    }

    /**
     * insert
     *
     * @param userDataTable 数据表
     * @return long
     */
    public long insert(UserDataTable userDataTable) {
        // A null table returns 0; otherwise the operator's insert result is returned unchanged.
        if (userDataTable == null) {
            return 0;
        }
        DatabaseOperator database = AppContext2.databaseOperator;
        ContentValues initialValues = getContentValues(userDataTable);
        return database.insert(DATABASE_TABLE, null, initialValues);
    }

    /**
     * update
     *
     * @param userDataTable 数据表
     * @return long
     */
    public long update(UserDataTable userDataTable) {
        if (userDataTable == null) {
            return 0;
        }
        DatabaseOperator database = AppContext2.databaseOperator;
        ContentValues args = getContentValues(userDataTable);
        // Matches on the record's userId, so every row sharing that id is rewritten.
        String whereClause = COLUMN_USERID + " = ? ";
        String[] whereArgs = new String[]{userDataTable.getUserDataId()};
        return database.update(DATABASE_TABLE, args, whereClause, whereArgs);
    }

    /**
     * delete
     *
     * @return 是否删除数据
     */
    public static int delete() {
        DatabaseOperator database = AppContext2.databaseOperator;
        // With both the where clause and its arguments null, every row in the table is removed.
        String whereClause = null;
        String[] whereArgs = null;
        return database.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

}
