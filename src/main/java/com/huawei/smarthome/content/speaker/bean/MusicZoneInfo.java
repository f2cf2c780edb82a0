package com.huawei.smarthome.content.speaker.bean;

import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.Date;
import java.util.Objects;

/**
 * 定义音乐分区信息
 */
public class MusicZoneInfo implements IDataBean, Cloneable {
    /**
     * Used as the log tag, so log lines from this class carry the simple class name.
     */
    public static final String TAG = MusicZoneInfo.class.getSimpleName();

    /**
     * Stamped with the wall-clock time in milliseconds when the object is built, so a bean made by
     * a parser or a bare constructor counts as freshly cached until setCacheUpdateTime overwrites
     * it.
     */
    public long cacheUpdateTime = (new Date()).getTime();

    // 分区/风格的ID
    public String zoneId;

    // 最低版本
    public String version;

    // 版本规则
    public String versionRule;

    // 分区示例语料
    public String exampleCorpus;

    // 分区的类型
    public String zone;

    // 分区的名称
    public String zoneName;

    // 风格的简语料
    public String style;

    // 更多风格
    public String moreStyle;

    // 是否为占位数据
    public boolean mIsPlaceholderData;

    // 风格|分区的图片的URL
    public String image;

    // 产品ID
    public String productId;

    // CP类型
    public String cpType;

    // 语料类型
    public int corpusType;

    // 分区的订单ID
    public String orderId;

    // 状态
    public String status;

    // 背景图URL
    public String bgUrl;

    // 是否展示
    public int display = 0;

    public String createTime;

    public String updateTime;

    /**
     * 判断两个值是否相等
     *
     * @param obj 被比较对象
     * @return true：相等，false：不相等
     */
    @Override
    public boolean equals(Object obj) {
        // Identity is the zone ID alone. Two beans with the same zoneId are equal even when names,
        // images or status differ, so a set or map keeps only one of them.
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than instanceof, so a subclass instance is never
        // equal to a plain MusicZoneInfo even with the same zoneId.
        if (obj == null || MusicZoneInfo.class != obj.getClass()) {
            return false;
        }
        MusicZoneInfo musicZoneInfo = (MusicZoneInfo) obj;
        // Two beans whose zoneId are both null count as equal, because Objects.equals treats two
        // nulls as equal.
        return Objects.equals(zoneId, musicZoneInfo.zoneId);
    }

    /**
     * 设置背景图URL
     *
     * @param bgUrl 背景图URL
     */
    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    /**
     * 获取背景图URL
     *
     * @return 背景图URL
     */
    public String getBgUrl() {
        return bgUrl;
    }

    /**
     * 设置订购唯一标识
     *
     * @param orderId 订购唯一标识
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 获取订购唯一标识
     *
     * @return 订购唯一标识
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 设置产品id
     *
     * @param productId 产品id
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 获取产品id
     *
     * @return 产品id
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 设置CP类型
     *
     * @param cpType CP类型
     */
    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    /**
     * 获取CP类型
     *
     * @return CP类型
     */
    public String getCpType() {
        return cpType;
    }

    /**
     * 设置风格/情绪名称
     *
     * @param style 风格/情绪名称
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * 设置图片URL
     *
     * @param image 图片URL
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * 设置分区类型
     *
     * @param zone 分区类型
     */
    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * 获取分区/风格的ID
     *
     * @return zoneId
     */
    public String getZoneId() {
        return zoneId;
    }

    /**
     * 获取分区类型
     *
     * @return 分区类型
     */
    public String getZone() {
        return zone;
    }

    /**
     * 获取分区名称
     *
     * @return 分区名称
     */
    public String getZoneName() {
        return zoneName;
    }

    /**
     * 获取风格的简语料
     *
     * @return 风格的简语料
     */
    public String getStyle() {
        return style;
    }

    /**
     * 获取更多风格
     *
     * @return 更多风格
     */
    public String getMoreStyle() {
        return moreStyle;
    }

    /**
     * 获得数据来源，true:占位数据，false:接口数据
     *
     * @return true:占位数据，false:接口数据
     */
    public boolean isPlaceholderData() {
        return mIsPlaceholderData;
    }

    /**
     * 获取状态
     *
     * @return 状态
     */
    public String getStatus() {
        return status;
    }

    /**
     * 获取分区的图片url
     *
     * @return 图片url
     */
    public String getImage() {
        return image;
    }

    /**
     * 获取创建时间
     *
     * @return 创建时间
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return 更新时间
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * 分区的最低版本
     *
     * @return 分区的最低版本
     */
    public String getVersion() {
        return version;
    }

    /**
     * 分区的版本规则
     *
     * @return 分区的版本规则
     */
    public String getVersionRule() {
        return versionRule;
    }

    /**
     * 分区示例文本
     *
     * @return 分区示例文本
     */
    public String getExampleCorpus() {
        return exampleCorpus;
    }

    /**
     * 获取缓存更新时间
     *
     * @return 缓存更新时间
     */
    public long getCacheUpdateTime() {
        return cacheUpdateTime;
    }

    /**
     * 设置缓存更新时间
     *
     * @param cacheUpdateTime 缓存更新时间
     */
    public void setCacheUpdateTime(long cacheUpdateTime) {
        this.cacheUpdateTime = cacheUpdateTime;
    }

    /**
     * 获取语料类型
     *
     * @return 语料类型
     */
    public int getCorpusType() {
        return corpusType;
    }

    /**
     * 设置语料类型
     *
     * @param corpusType 语料类型
     */
    public void setCorpusType(int corpusType) {
        this.corpusType = corpusType;
    }

    /**
     * 设置分区名称
     *
     * @param zoneName 分区名称
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * 设置更多风格
     *
     * @param image 更多风格
     */
    public void setMoreStyle(String image) {
        this.moreStyle = image;
    }

    /**
     * 设置分区数据是否为占位数据
     *
     * @param placeholderData true:占位数据，false:接口数据
     */
    public void setPlaceholderData(boolean placeholderData) {
        mIsPlaceholderData = placeholderData;
    }

    /**
     * 设置分区id
     *
     * @param zoneId 分区id
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置版本号
     *
     * @param version 版本号
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 设置版本号规则
     *
     * @param versionRule 版本号规则
     */
    public void setVersionRule(String versionRule) {
        this.versionRule = versionRule;
    }

    /**
     * 设置分区案例语音
     *
     * @param exampleCorpus 案例语音
     */
    public void setExampleCorpus(String exampleCorpus) {
        this.exampleCorpus = exampleCorpus;
    }

    /**
     * 是否展示
     *
     * @return 数值
     */
    public int getDisplay() {
        return display;
    }

    /**
     * 设置是否展示
     *
     * @param display 是否展示
     */
    public void setDisplay(int display) {
        this.display = display;
    }

    /**
     * 获取hashcode
     *
     * @return hashcode
     */
    @Override
    public int hashCode() {
        // Must hash the same single field that equals compares. Adding a field here without adding
        // it to equals, or the reverse, breaks lookups in hash-based collections.
        return Objects.hash(zoneId);
    }

    /**
     * 克隆对象
     *
     * @return 克隆后的对象
     */
    @Override
    public MusicZoneInfo clone() {
        // Stays null if super.clone throws or returns something that is not a MusicZoneInfo. The
        // fallback below covers both cases.
        MusicZoneInfo cloneInfo = null;
        try {
            // Object.clone makes a shallow field-by-field copy. The String fields are immutable,
            // so sharing them between the original and the copy is harmless.
            Object cloneObj = super.clone();
            if (cloneObj instanceof MusicZoneInfo) {
                cloneInfo = (MusicZoneInfo) cloneObj;
            }
        } catch (CloneNotSupportedException error) {
            // The failure is only logged and not rethrown, so callers always get an object back
            // and never see the exception.
            Log.error(TAG, "clone fail");
        }
        if (cloneInfo == null) {
            // The fallback instance has every field at its default. Only the placeholder flag set
            // below is carried over, and its cacheUpdateTime is the time of this call.
            cloneInfo = new MusicZoneInfo();
        }
        // 是否为占位数据
        cloneInfo.setPlaceholderData(mIsPlaceholderData);
        return cloneInfo;
    }
}
