/*
 * Data holder for a banner response: a result status, a record count kept as a string, and the
 * banner entries. Each entry carries an id and name, a picture, an optional adapter with carousel
 * image, link, name and id, a list of BannerPictures and extra banner info. JSONField maps the
 * JSON keys whose spelling differs from the field names. Entries and adapters override equals and
 * hashCode, so lists of them compare by content instead of by reference.
 */
package com.huawei.smarthome.content.speaker.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Objects;

/**
 * banner数据bean
 */
public class BannerBean implements IDataBean {

    /**
     * Status of the banner request. It uses the nested ResultBean below, which is separate from
     * AudioAndChildBean's class of the same name.
     */
    public ResultBean result;
    /**
     * Record total kept as the string it arrived as; nothing here converts it to a number.
     */
    public String recordSum;
    /**
     * Inside this class the element type resolves to the nested ContentSimpleInfosBean below, not
     * to the package's top-level class of the same name.
     */
    public List<ContentSimpleInfosBean> contentSimpleInfos;

    public List<ContentSimpleInfosBean> getContentSimpleInfos() {
        return contentSimpleInfos;
    }

    public String getRecordSum() {
        return recordSum;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * set List<ContentSimpleInfosBean>
     * @param contentSimpleInfos contentSimpleInfos
     */
    public void setContentSimpleInfos(List<ContentSimpleInfosBean> contentSimpleInfos) {
        this.contentSimpleInfos = contentSimpleInfos;
    }

    public void setRecordSum(String recordSum) {
        this.recordSum = recordSum;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * result
     */
    public static class ResultBean {
        public String resultCode;
        public String resultMessage;
        public String moduleCode;

        public String getModuleCode() {
            return moduleCode;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }
    }

    /**
     * ContentSimpleInfosBean
     */
    public static class ContentSimpleInfosBean implements IDataBean {
        /**
         * Sale flag kept as a string exactly as received; it plays no part in equality.
         */
        public String isForSale;
        /**
         * Mapped from the JSON key contentID, whose casing differs from the field name.
         */
        @JSONField(name = "contentID")
        public String contentId;
        public String contentName;
        public String contentType;
        /**
         * Banner-level PictureBean. It is left out of equals and hashCode, so entries that differ
         * only in this picture are equal.
         */
        public PictureBean picture;
        /**
         * Optional. equals treats two null adapters as equal and a null adapter against a non-null
         * one as different.
         */
        public BannerAdapterBean bannerAdapter;
        /**
         * equals compares this list as an unordered collection of the same size.
         */
        public List<BannerPictures> bannerPictures;
        /**
         * Extra type information. It is left out of equals and hashCode, like isForSale and
         * contentType.
         */
        public BannerExInfoBean bannerExInfo;

        /**
         * 获取banner推荐位扩展字段
         *
         * @return bannerExInfo
         */
        public BannerExInfoBean getBannerExInfo() {
            return bannerExInfo;
        }

        /**
         * 设置banner推荐位扩展字段
         *
         * @param bannerExInfo bannerExInfo
         */
        public void setBannerExInfo(BannerExInfoBean bannerExInfo) {
            this.bannerExInfo = bannerExInfo;
        }

        /**
         * 获取banner适配信息
         *
         * @return BannerAdapterBean
         */
        public BannerAdapterBean getBannerAdapter() {
            return bannerAdapter;
        }

        /**
         * 设置banner适配信息
         *
         * @param bannerAdapter bannerAdapter
         */
        public void setBannerAdapter(BannerAdapterBean bannerAdapter) {
            this.bannerAdapter = bannerAdapter;
        }

        /**
         * 获取banner图片信息
         *
         * @return List<BannerPictures>
         */
        public List<BannerPictures> getBannerPictures() {
            return bannerPictures;
        }

        /**
         * banner图片信息
         *
         * @param bannerPictures bannerPictures
         */
        public void setBannerPictures(List<BannerPictures> bannerPictures) {
            this.bannerPictures = bannerPictures;
        }

        /**
         * 获取contentId
         *
         * @return contentId
         */
        public String getContentId() {
            return contentId;
        }

        /**
         * 设置contentId
         *
         * @param contentId contentId
         */
        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        /**
         * 获取banner推荐位名称
         *
         * @return contentName
         */
        public String getContentName() {
            return contentName;
        }

        /**
         * 设置bannerName
         *
         * @param contentName contentName
         */
        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        /**
         * 获取type标识
         *
         * @return contentType
         */
        public String getContentType() {
            return contentType;
        }

        /**
         * 设置type标识
         *
         * @param contentType contentType
         */
        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        /**
         * 获取是否可售
         *
         * @return isForSale
         */
        public String getIsForSale() {
            return isForSale;
        }

        /**
         * 设置是否可售
         *
         * @param isForSale isForSale
         */
        public void setIsForSale(String isForSale) {
            this.isForSale = isForSale;
        }

        /**
         * 获取图片
         *
         * @return picture
         */
        public PictureBean getPicture() {
            return picture;
        }

        /**
         * 设置图片
         *
         * @param picture picture
         */
        public void setPicture(PictureBean picture) {
            this.picture = picture;
        }

        @Override
        public boolean equals(Object obj) {
            // Only entries of this same nested type are compared field by field. Any other object
            // falls through to Object's identity check at the end.
            if (obj instanceof ContentSimpleInfosBean) {
                ContentSimpleInfosBean other = (ContentSimpleInfosBean) obj;
                // TextUtils.equals counts two nulls as equal, so entries that both lack an id or a
                // name still match on that field.
                if (!TextUtils.equals(getContentId(), other.getContentId())
                    || !TextUtils.equals(getContentName(), other.getContentName())) {
                    return false;
                }
                boolean isPicturesEqual;
                // Equal size plus containsAll treats the lists as equal regardless of order. For
                // example, [A, B] and [B, A] match, while [A, B] against [A, C] fails containsAll.
                // Membership is decided by BannerPictures.equals.
                if (getBannerPictures() != null && other.getBannerPictures() != null) {
                    isPicturesEqual = getBannerPictures().size() == other.getBannerPictures().size()
                        && getBannerPictures().containsAll(other.getBannerPictures());
                } else {
                    // When either list is null, the two are equal only if both are null, since a
                    // null reference matches only another null.
                    isPicturesEqual = other.getBannerPictures() == getBannerPictures();
                }
                if (!isPicturesEqual) {
                    return false;
                }
                // Adapters follow the same rule: BannerAdapterBean.equals decides when both exist,
                // otherwise they are equal only if both are null.
                return (getBannerAdapter() != null && other.getBannerAdapter() != null)
                    ? getBannerAdapter().equals(other.getBannerAdapter())
                    : other.getBannerAdapter() == getBannerAdapter();
            }
            return super.equals(obj);
        }

        /**
         * hashCode uses contentId and contentName, which equals also compares, so equal beans
         * hash alike.
         */
        @Override
        public int hashCode() {
            // The picture list and adapter are compared only in equals and left out of the hash.
            // Entries that differ only there share a hash value without breaking the contract.
            return Objects.hash(getContentId(), getContentName());
        }

        /**
         * BannerAdapterBean
         */
        public static class BannerAdapterBean {
            public String name;
            /**
             * Mapped from the all-lowercase JSON key carouselimgurl.
             */
            @JSONField(name = "carouselimgurl")
            public String carouselImgUrl;
            /**
             * Mapped from the JSON key directURL.
             */
            @JSONField(name = "directURL")
            public String directUrl;
            public String id;

            /**
             * 获取图片url
             *
             * @return carouselImgUrl
             */
            public String getCarouselImgUrl() {
                return carouselImgUrl;
            }

            /**
             * 设置图片url
             *
             * @param carouselImgUrl carouselImgUrl
             */
            public void setCarouselImgUrl(String carouselImgUrl) {
                this.carouselImgUrl = carouselImgUrl;
            }

            /**
             * 获取跳转url
             *
             * @return directUrl
             */
            public String getDirectUrl() {
                return directUrl;
            }

            /**
             * 设置跳转url
             *
             * @param directUrl directUrl
             */
            public void setDirectUrl(String directUrl) {
                this.directUrl = directUrl;
            }

            /**
             * 获取banner图的id号
             *
             * @return id
             */
            public String getId() {
                return id;
            }

            /**
             * 设置banner图的id号
             *
             * @param id id
             */
            public void setId(String id) {
                this.id = id;
            }

            /**
             * 获取banner图的名字
             *
             * @return name
             */
            public String getName() {
                return name;
            }

            /**
             * 设置banner图的名字
             *
             * @param name name
             */
            public void setName(String name) {
                this.name = name;
            }

            @Override
            public boolean equals(Object obj) {
                // All four string fields must match, with null equal to null. An argument that is
                // not a BannerAdapterBean falls back to identity comparison.
                if (obj instanceof BannerAdapterBean) {
                    BannerAdapterBean other = (BannerAdapterBean) obj;
                    return TextUtils.equals(other.getCarouselImgUrl(), getCarouselImgUrl())
                        && TextUtils.equals(other.getName(), getName())
                        && TextUtils.equals(other.getId(), getId())
                        && TextUtils.equals(other.getDirectUrl(), getDirectUrl());
                }
                return super.equals(obj);
            }

            /**
             * hashCode uses the same four fields that equals compares, so equal beans hash alike.
             */
            @Override
            public int hashCode() {
                return Objects.hash(getCarouselImgUrl(), getName(), getId(), getDirectUrl());
            }
        }

        /**
         * BannerExInfoBean
         */
        public static class BannerExInfoBean {
            /**
             * Banner type and content type as plain strings; this info takes no part in the
             * entry's equals or hashCode.
             */
            public String bannerType;
            public String contentType;

            /**
             * 获取bannerType
             *
             * @return bannerType
             */
            public String getBannerType() {
                return bannerType;
            }

            /**
             * 设置bannerType
             *
             * @param bannerType bannerType
             */
            public void setBannerType(String bannerType) {
                this.bannerType = bannerType;
            }

            /**
             * 获取contentType
             *
             * @return contentType
             */
            public String getContentType() {
                return contentType;
            }

            /**
             * 设置contentType
             *
             * @param contentType contentType
             */
            public void setContentType(String contentType) {
                this.contentType = contentType;
            }
        }
    }
}
