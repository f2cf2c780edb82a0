/*
 * Caches entities of type T, each keyed by the string from getKeyField, on top of a SQLite table
 * with columns _id, key and value, where value holds the encrypted JSON of the entity. Reads are
 * served from an in-memory list and map, which are loaded from the whole table on first use.
 * Writes change memory at once and post the matching database write to the shared handler thread,
 * so the table can lag behind memory. Because one Looper runs those tasks, they reach the table in
 * the order they were posted. Subclasses supply the entity class, database, table name, key and
 * log tag.
 */
package com.huawei.iotplatform.appcommon.homebase.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;

import cafebabe.CollectionUtil2;
import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.DatabaseUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import cafebabe.CryptoUtil;

public abstract class BaseCache<T>
{
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_KEY = "key";
  public static final String COLUMN_VALUE = "value";
  /**
   * Columns read on load; only value is used to rebuild an entity, and the key is taken again from
   * the entity itself.
   */
  public static final String[] COLUMNS = { "_id", "key", "value" };
  public static final String HANDLER_THREAD_NAME = "BaseCache";
  // Database writes run on this background thread; the in-memory cache is updated immediately.
  public static Handler sHandler = new Handler(SharedHelpers.startHandlerThread("BaseCache").getLooper());
  /**
   * The list keeps insertion order and the map gives lookup by key. Both are null until initCache
   * runs, and both are replaced together.
   */
  public volatile List<T> mCacheList = null;
  public volatile Map<String, T> mCacheMap = null;
  
  /**
   * paramBoolean tells whether the key is already cached. If it is, the old list entry is replaced
   * in place, keeping one entry per key at its old position. Otherwise the entity is appended. The
   * map is updated in both cases.
   */
  private void addToCache(boolean paramBoolean, T paramT)
  {
    if (paramT == null) {
      return;
    }
    if (paramBoolean) {
      whenExistCache(paramT);
    } else {
      getCacheList().add(paramT);
    }
    getCacheMap().put(getKeyField(paramT), paramT);
  }
  
  /**
   * The value column is decrypted and then parsed as JSON. A non-string value, such as a null
   * column, yields null, and the caller drops that row.
   */
  private T convertToEntity(Map<String, Object> paramMap)
  {
    Object localObject = paramMap.get(COLUMN_VALUE);
    if (localObject instanceof String)
    {
      return JsonUtil.parseObject(CryptoUtil.decrypt((String)localObject), getDataClass());
    }
    return null;
  }
  
  private ArrayList<T> convertToTableList(List<Map<String, Object>> paramList)
  {
    // The size is only an initial capacity; null rows and rows that fail to convert are left out.
    ArrayList<T> localArrayList = new ArrayList<>(paramList.size());
    for (Map<String, Object> localMap : paramList)
    {
      if (localMap != null)
      {
        T localEntity = convertToEntity(localMap);
        if (localEntity != null) {
          localArrayList.add(localEntity);
        }
      }
    }
    return localArrayList;
  }
  
  /**
   * Matches are collected first and then removed together. Every list entry with that key is
   * removed, not just the first.
   */
  private void deleteCache(String paramString)
  {
    List<T> localList = getCacheList();
    ArrayList<T> localArrayList = new ArrayList<>();
    for (T localObject : localList)
    {
      if ((localObject != null) && (TextUtils.equals(paramString, getKeyField(localObject)))) {
        localArrayList.add(localObject);
      }
    }
    localList.removeAll(localArrayList);
    getCacheMap().remove(paramString);
  }
  
  private void deleteCache(List<String> paramList)
  {
    List<T> localList = getCacheList();
    ArrayList<T> localArrayList = new ArrayList<>();
    for (T localObject : localList)
    {
      if ((localObject != null) && (paramList.contains(getKeyField(localObject)))) {
        localArrayList.add(localObject);
      }
    }
    localList.removeAll(localArrayList);
    // Removing through keySet drops the map entries for all the given keys in one call.
    getCacheMap().keySet().removeAll(paramList);
  }
  
  private List<T> getCacheList()
  {
    initCache();
    return this.mCacheList;
  }
  
  private Map<String, T> getCacheMap()
  {
    initCache();
    return this.mCacheMap;
  }
  
  /**
   * Returns null for a null entity or an empty key. The key is stored in plain text so "key = ?"
   * clauses can match it, while the value is encrypted JSON.
   */
  private ContentValues getContentValues(T paramT)
  {
    if ((paramT != null) && (!TextUtils.isEmpty(getKeyField(paramT))))
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("key", getKeyField(paramT));
      localContentValues.put(COLUMN_VALUE, CryptoUtil.encrypt(JsonUtil.toJsonString(paramT)));
      return localContentValues;
    }
    return null;
  }
  
  /**
   * Counts table rows without loading the cache; isEmpty uses it before the first load.
   */
  private int getCount()
  {
    String str = SharedHelpers.newBuilderFrom("SELECT count(*) FROM ").append(getTableName()).toString();
    return DatabaseUtil.countQuery(getDatabase(), str, null);
  }
  
  /**
   * Loads only when either field is still null. Loading is synchronized, so only one thread loads
   * and the list and map always come from the same load.
   */
  private synchronized void initCache()
  {
    if ((this.mCacheList != null) && (this.mCacheMap != null)) {
      return;
    }
    // With a null selection, every row of the table is read.
    List<Map<String, Object>> localList = DatabaseUtil.query(getDatabase(), getTableName(), COLUMNS, null, null);
    initCache(convertToTableList(localList));
  }
  
  /**
   * Also used by set() to replace the whole cache. With duplicate keys, the map keeps the last
   * entity while the list keeps all of them. Null elements are left out of the map but are copied
   * into the list.
   */
  private synchronized void initCache(List<T> paramList)
  {
    ConcurrentHashMap<String, T> localConcurrentHashMap = new ConcurrentHashMap<>(paramList.size());
    for (T localObject : paramList)
    {
      if (localObject != null) {
        localConcurrentHashMap.put(getKeyField(localObject), localObject);
      }
    }
    Log.info(true, getTag(), new Object[] { "initCache number = ", Integer.valueOf(paramList.size()) });
    this.mCacheList = new CopyOnWriteArrayList<>(paramList);
    this.mCacheMap = localConcurrentHashMap;
  }
  
  /**
   * Finds the old entity through the map and overwrites it at its index. For example, with list
   * [A(k1), B(k2)], putting B2 with key k2 gets B from the map, finds index 1, and sets index 1 to
   * B2. If the old entity is not in the list, indexOf gives -1 and set throws
   * IndexOutOfBoundsException. That exception is logged and the list stays unchanged, while
   * addToCache still updates the map.
   */
  private void whenExistCache(T paramT)
  {
    List<T> localList = getCacheList();
    if (localList == null)
    {
      Log.warn(true, getTag(), new Object[] { "addToCache cacheList is null" });
      return;
    }
    String str = getKeyField(paramT);
    if (TextUtils.isEmpty(str))
    {
      Log.warn(true, getTag(), new Object[] { "addToCache keyField is null" });
      return;
    }
    Map<String, T> localMap = getCacheMap();
    if (localMap == null)
    {
      Log.warn(true, getTag(), new Object[] { "addToCache cacheMap is null" });
      return;
    }
    try
    {
      int i = localList.indexOf(localMap.get(str));
      localList.set(i, paramT);
    }
    catch (ClassCastException localClassCastException)
    {
      Log.error(true, getTag(), new Object[] { "addToCache catch ClassCastException" });
    }
    catch (UnsupportedOperationException localUnsupportedOperationException)
    {
      Log.error(true, getTag(), new Object[] { "addToCache catch UnsupportedOperationException" });
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      Log.error(true, getTag(), new Object[] { "addToCache catch IllegalArgumentException" });
    }
    catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
    {
      Log.error(true, getTag(), new Object[] { "addToCache catch IndexOutOfBoundsException" });
    }
  }
  
  /**
   * Memory is cleared at once; table rows are removed later on the handler thread.
   */
  public void delete()
  {
    Log.info(true, getTag(), new Object[] { "delete all" });
    getCacheList().clear();
    getCacheMap().clear();
    sHandler.post(() -> DatabaseUtil.delete(getDatabase(), getTableName(), null, null));
  }
  
  public void delete(String paramString)
  {
    Log.info(true, getTag(), new Object[] { "delete key id = ", Log.fuzzy(paramString) });
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    deleteCache(paramString);
    sHandler.post(() -> DatabaseUtil.delete(getDatabase(), getTableName(), "key = ? ", new String[] { paramString }));
  }
  
  public void delete(List<String> paramList)
  {
    if (CollectionUtil2.isEmpty(paramList)) {
      return;
    }
    Log.info(true, getTag(), new Object[] { "delete count = ", Integer.valueOf(paramList.size()) });
    deleteCache(paramList);
    // Runs one delete statement per key, in list order, inside a single background task.
    sHandler.post(() -> {
      Iterator<String> localIterator = paramList.iterator();
      while (localIterator.hasNext()) {
        DatabaseUtil.delete(getDatabase(), getTableName(), "key = ? ", new String[] { localIterator.next() });
      }
    });
  }
  
  public abstract Class<T> getDataClass();
  
  public abstract SQLiteDatabase getDatabase();
  
  public String getDropTableSql()
  {
    return SharedHelpers.newBuilderFrom("drop table IF EXISTS ").append(getTableName()).toString();
  }
  
  public abstract String getKeyField(T paramT);
  
  public abstract String getTableName();
  
  public abstract String getTag();
  
  public String getCreateTableSql()
  {
    StringBuilder localStringBuilder = SharedHelpers.newBuilderFrom("create table IF NOT EXISTS ").append(getTableName()).append("(");
    localStringBuilder.append("_id").append(" integer primary key autoincrement, ");
    // Builds the create statement from the table name, an autoincrement _id primary key, a key
    // column, and a value column that is not null.
    return SharedHelpers.appendAll(localStringBuilder, "key", " NVARCHAR(64), ", COLUMN_VALUE, " NVARCHAR(1024) not null)");
  }
  
  public T get(String paramString)
  {
    // Returns early on a null or empty key, because a ConcurrentHashMap lookup with a null key
    // throws NullPointerException.
    if (TextUtils.isEmpty(paramString)) {
      return null;
    }
    return getCacheMap().get(paramString);
  }
  
  public List<T> get()
  {
    // Returns a copy, so changing the result does not change the cache.
    return new ArrayList<>(getCacheList());
  }
  
  public boolean isEmpty()
  {
    boolean bool;
    // Answers from memory if the cache is loaded; otherwise it counts table rows, so the cache is
    // not loaded just to answer.
    if ((this.mCacheList != null) && (this.mCacheMap != null)) {
      bool = this.mCacheList.isEmpty();
    } else {
      bool = getCount() <= 0;
    }
    return bool;
  }
  
  public boolean isExist(String paramString)
  {
    return getCacheMap().containsKey(paramString);
  }
  
  /**
   * Existence is decided before the cache changes and captured in bool. The background task then
   * chooses update or insert to match the memory state at call time, even if later calls change
   * the cache first.
   */
  public void put(T paramT)
  {
    if (paramT == null) {
      return;
    }
    Log.info(true, getTag(), new Object[] { "insert key id = ", Log.fuzzy(getKeyField(paramT)) });
    boolean bool = isExist(getKeyField(paramT));
    addToCache(bool, paramT);
    sHandler.post(() -> {
      ContentValues localContentValues = getContentValues(paramT);
      if (bool) {
        DatabaseUtil.update(getDatabase(), getTableName(), localContentValues, "key = ? ", new String[] { getKeyField(paramT) });
      } else {
        DatabaseUtil.insert(getDatabase(), getTableName(), null, localContentValues);
      }
    });
  }
  
  public void put(List<T> paramList)
  {
    if (CollectionUtil2.isEmpty(paramList)) {
      return;
    }
    Log.info(true, getTag(), new Object[] { "insert number = ", Integer.valueOf(paramList.size()) });
    // Each element goes through put on its own, one background task per element; null elements are
    // skipped by put.
    for (T localObject : paramList) {
      put(localObject);
    }
  }
  
  /**
   * Replaces the whole in-memory cache with the list, then posts one deleteAndInsert for the
   * table. Entities with a null or empty key stay in the memory list but get no row. A null list
   * is ignored, while an empty list leaves the cache empty.
   */
  public void set(List<T> paramList)
  {
    if (paramList == null) {
      return;
    }
    Log.info(true, getTag(), new Object[] { "set number = ", Integer.valueOf(paramList.size()) });
    initCache(paramList);
    ArrayList localArrayList = new ArrayList<>(paramList.size());
    for (T localObject : paramList)
    {
      ContentValues localContentValues = getContentValues(localObject);
      if (localContentValues != null) {
        localArrayList.add(localContentValues);
      }
    }
    sHandler.post(() -> DatabaseUtil.deleteAndInsert(getDatabase(), getTableName(), localArrayList, null, null));
  }
}
