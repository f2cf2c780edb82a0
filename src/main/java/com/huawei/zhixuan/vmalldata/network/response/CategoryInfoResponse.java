/*
 * Models a category response: the inherited envelope plus a list of CategoryInfo, where each entry
 * can hold its own list of CategoryInfo. This forms a tree of any depth. CategoryInfo is a static
 * nested class, so fastjson can create it without an outer instance. Apart from getCompletePicUrl,
 * every member only stores or returns a value. Because CategoryInfo declares a boolean
 * constructor, its explicit no-arg constructor is what leaves a default constructor available for
 * deserialization.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 二级分类信息返回类
 */
public class CategoryInfoResponse extends BaseResponse {
    /**
     * 产品种类集合
     */
    @JSONField(name = "categoryInfoList")
    public List<CategoryInfo> mCategoryInfoList;

    /**
     * 获取产品种类集合
     *
     * @return 产品种类集合
     */
    @JSONField(name = "categoryInfoList")
    public List<CategoryInfo> getCategoryInfoList() {
        // Returns the stored list reference itself, so changes made by the caller are visible
        // here; the result is null when the key was absent.
        return mCategoryInfoList;
    }

    /**
     * 赋值产品种类集合
     *
     * @param categoryInfoList 产品种类集合
     */
    @JSONField(name = "categoryInfoList")
    public void setCategoryInfoList(List<CategoryInfo> categoryInfoList) {
        // Replaces the reference without copying, so the caller's list and this object then share
        // one instance.
        mCategoryInfoList = categoryInfoList;
    }

    /**
     * 分类数据信息
     */
    public static class CategoryInfo {
        /**
         * 分类Url
         */
        @JSONField(name = "categoryUrl")
        public String mCategoryUrl;

        /**
         * id
         */
        @JSONField(name = "id")
        public int mId;

        /**
         * 索引
         */
        @JSONField(name = "index")
        public int mIndex;

        /**
         * 名称
         */
        @JSONField(name = "name")
        public String mName;

        /**
         * 图片名称
         */
        @JSONField(name = "photoName")
        public String mPhotoName;

        /**
         * 图片路径
         */
        @JSONField(name = "photoPath")
        public String mPhotoPath;

        /**
         * 图片路径
         */
        @JSONField(name = "picUrl")
        public String mPicUrl;

        /**
         * 产品种类下子产品种类集合
         */
        @JSONField(name = "subCategorys")
        public List<CategoryInfo> mSubCategoryList;

        /**
         * 种类类型
         */
        @JSONField(name = "type")
        public int mType;

        /**
         * 值
         */
        @JSONField(name = "value")
        public String mValue;

        /**
         * 是否为空
         */
        @JSONField(name = "isEmpty")
        public boolean mIsEmpty;

        /**
         * 获取产品种类分类Url
         *
         * @return 分类Url
         */
        @JSONField(name = "categoryUrl")
        public String getCategoryUrl() {
            // Returns the categoryUrl value as received; it is kept separate from picUrl and from
            // the photo path and name pair.
            return mCategoryUrl;
        }

        /**
         * 获取分类图片完整URL
         *
         * @param prefix URL前缀
         * @return 完整的图片URL
         */
        public String getCompletePicUrl(String prefix) {
            // Joins prefix, mPhotoPath and mPhotoName in that order. It inserts no separator, so
            // "p/", "a/" and "b.png" give "p/a/b.png", and any slash must already be in the parts.
            // Unlike BaseTagPhoto.getPic, it tests neither part for null before appending. It does
            // not read mPicUrl.
            return SharedHelpers.newBuilderFrom(prefix).append(mPhotoPath).append(mPhotoName).toString();
        }

        /**
         * 获取产品种类Id
         *
         * @return id
         */
        @JSONField(name = "id")
        public int getId() {
            return mId;
        }

        /**
         * 获取产品种类索引
         *
         * @return 索引
         */
        @JSONField(name = "index")
        public int getIndex() {
            // The index is stored as received; this class never uses it to order mSubCategoryList.
            return mIndex;
        }

        /**
         * 判断是否为空
         *
         * @return true表示为空
         */
        @JSONField(name = "isEmpty")
        public boolean getIsEmpty() {
            // The getter is named getIsEmpty while the setter is setEmpty, and the shared name
            // isEmpty makes them one JSON property.
            return mIsEmpty;
        }

        /**
         * 获取产品种类名称
         *
         * @return 产品种类名称
         */
        @JSONField(name = "name")
        public String getName() {
            return mName;
        }

        /**
         * 获取产品种类图片名称
         *
         * @return 图片名称
         */
        @JSONField(name = "photoName")
        public String getPhotoName() {
            return mPhotoName;
        }

        /**
         * 获取产品种类图片路径
         *
         * @return 图片路径
         */
        @JSONField(name = "photoPath")
        public String getPhotoPath() {
            return mPhotoPath;
        }

        /**
         * 获取图片路径
         *
         * @return 图片路径
         */
        @JSONField(name = "picUrl")
        public String getPicUrl() {
            // picUrl is a separate key from photoPath; getCompletePicUrl does not fall back to it.
            return mPicUrl;
        }

        /**
         * 获取产品种类下子产品种类集合
         *
         * @return 子产品种类集合
         */
        @JSONField(name = "subCategorys")
        public List<CategoryInfo> getSubCategories() {
            // The Java name says Categories, but the bound key is subCategorys, and that spelling
            // must match the server. A leaf entry returns null, or an empty list if the server
            // sends one.
            return mSubCategoryList;
        }

        /**
         * 获取种类类型
         *
         * @return 种类类型
         */
        @JSONField(name = "type")
        public int getType() {
            return mType;
        }

        /**
         * 获取值
         *
         * @return 值
         */
        @JSONField(name = "value")
        public String getValue() {
            return mValue;
        }

        /**
         * 赋值分类Url
         *
         * @param categoryUrl 分类Url
         */
        @JSONField(name = "categoryUrl")
        public void setCategoryUrl(String categoryUrl) {
            mCategoryUrl = categoryUrl;
        }

        /**
         * 赋值是否为空
         *
         * @param isEmpty true表示为空
         */
        @JSONField(name = "isEmpty")
        public void setEmpty(boolean isEmpty) {
            // Also set directly by the CategoryInfo(boolean) constructor; a later JSON isEmpty
            // value overwrites the constructor's value.
            mIsEmpty = isEmpty;
        }

        /**
         * 赋值Id
         *
         * @param id id
         */
        @JSONField(name = "id")
        public void setId(int id) {
            mId = id;
        }

        /**
         * 赋值索引
         *
         * @param index 索引
         */
        @JSONField(name = "index")
        public void setIndex(int index) {
            mIndex = index;
        }

        /**
         * 赋值种类名称
         *
         * @param name 名称
         */
        @JSONField(name = "name")
        public void setName(String name) {
            mName = name;
        }

        /**
         * 赋值图片名称
         *
         * @param photoName 图片名称
         */
        @JSONField(name = "photoName")
        public void setPhotoName(String photoName) {
            mPhotoName = photoName;
        }

        /**
         * 赋值图片路径
         *
         * @param photoPath 图片路径
         */
        @JSONField(name = "photoPath")
        public void setPhotoPath(String photoPath) {
            mPhotoPath = photoPath;
        }

        /**
         * 赋值图片路径
         *
         * @param picUrl 图片路径
         */
        @JSONField(name = "picUrl")
        public void setPicUrl(String picUrl) {
            mPicUrl = picUrl;
        }

        /**
         * 赋值子产品种类集合
         *
         * @param subCategoryList 子产品种类集合
         */
        @JSONField(name = "subCategorys")
        public void setSubCategories(List<CategoryInfo> subCategoryList) {
            // Stores the reference as given, so a list that contains this same entry would make
            // the tree cyclic; nothing here checks for that.
            mSubCategoryList = subCategoryList;
        }

        /**
         * 赋值种类类型
         *
         * @param type 种类类型
         */
        @JSONField(name = "type")
        public void setType(int type) {
            mType = type;
        }

        /**
         * 赋值值
         *
         * @param value 值
         */
        @JSONField(name = "value")
        public void setValue(String value) {
            mValue = value;
        }

        /**
         * 设置是否为空，如果是为空，没有其他信息
         *
         * @param isEmpty 是否为空
         */
        public CategoryInfo(boolean isEmpty) {
            // An entry built this way has only mIsEmpty set. Its Strings and list stay null and
            // its ints stay 0, so callers must not expect names or pictures on it.
            mIsEmpty = isEmpty;
        }

        /**
         * 构造函数
         */
        public CategoryInfo() { }
    }
}
