/*
 * Wraps one page of TomatoWorkTable rows together with a service id. The nested
 * TomatoWorkDataEntity holds the rows and the paging state: whether more pages exist, the page
 * size and a cursor. The outer model holds that entity by reference through getData and setData.
 */
package com.huawei.app.devicecontrol.entity;

import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkTable;

import java.util.ArrayList;

public class TomatoWorkDataModel {
    public String mServiceId;
    public TomatoWorkDataEntity mTomatoWorkData;

    /**
     * Static nested, so it can be built without an outer model instance and then attached with
     * setData.
     */
    public static class TomatoWorkDataEntity {
        public boolean mHasMore;
        public int mPageSize;
        public int mCursor;
        public ArrayList<TomatoWorkTable> mTomatoWorkList;

        /**
         * The list is stored by reference, not copied. Later changes to the caller's list
         * therefore show through getList.
         */
        public TomatoWorkDataEntity(boolean hasMore, int pageSize, int cursor, ArrayList<TomatoWorkTable> tomatoWorkList) {
            this.mHasMore = hasMore;
            this.mPageSize = pageSize;
            this.mCursor = cursor;
            this.mTomatoWorkList = tomatoWorkList;
        }

        public int getCursor() {
            return this.mCursor;
        }

        public ArrayList<TomatoWorkTable> getList() {
            return this.mTomatoWorkList;
        }

        public int getPageSize() {
            return this.mPageSize;
        }

        public boolean isHasMore() {
            return this.mHasMore;
        }

        public void setCursor(int cursor) {
            this.mCursor = cursor;
        }

        public void setHasMore(boolean hasMore) {
            this.mHasMore = hasMore;
        }

        public void setList(ArrayList<TomatoWorkTable> list) {
            this.mTomatoWorkList = list;
        }

        public void setPageSize(int pageSize) {
            this.mPageSize = pageSize;
        }
    }

    public TomatoWorkDataEntity getData() {
        return this.mTomatoWorkData;
    }

    public String getSid() {
        return this.mServiceId;
    }

    public void setData(TomatoWorkDataEntity tomatoWorkDataEntity) {
        this.mTomatoWorkData = tomatoWorkDataEntity;
    }

    /**
     * The sid accessors read and write mServiceId.
     */
    public void setSid(String sid) {
        this.mServiceId = sid;
    }
}
