/*
 * Holds the detail of one project as plain data: a cover card, author details, recommended
 * scenarios kept as raw Gson JSON objects, recommended related themes and recommended devices.
 * Every class pairs public fields with getters and setters over those same fields, so a write
 * through either path is seen by the other and by equals, hashCode and toString. Equality uses the
 * canEqual pattern: equals checks the argument's type, asks the other object's canEqual to accept
 * this one, then compares every field null-safely. hashCode folds the same fields with multiplier
 * 59, so equal objects hash alike, and nested beans and lists hand off to their own equals and
 * hashCode.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 项目详情
 *
 */
public class ProjectBean {
    // 项目封面
    public ThemeCardBean themeCard;
    // 作者信息
    public AuthorInfoBean authorInfo;
    // 推荐场景
    public List<JsonObject> scenarioRecommendList;
    // 推荐关联主题
    public List<ThemeRecommendListBean> themeRecommendList;
    // 项目同款推荐设备
    public List<DeviceRecommendListBean> deviceRecommendList;

    /**
     * Accepts any ProjectBean, subclasses included, and rejects null because instanceof is false
     * for null. equals calls this on the other object, so a subclass that narrowed canEqual to its
     * own type would make comparison fail from both sides and keep equals symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof ProjectBean;
    }

    /**
     * Compares the five fields in order and returns false at the first mismatch. Every comparison
     * is null-safe: two nulls match, while null against non-null does not. The three lists compare
     * by List.equals, so they must have the same size and pairwise equal elements in the same
     * order, and reordering the same recommendations makes two beans unequal.
     */
    @Override
    public boolean equals(final Object o) {
        // A bean is always equal to itself, and this check returns before any field is read.
        if (o == this) {
            return true;
        }
        // This also handles null, so equals(null) returns false rather than throwing.
        if (!(o instanceof ProjectBean)) {
            return false;
        }
        final ProjectBean other = (ProjectBean) o;
        // The question goes to the other object, not this one. ProjectBean's own canEqual accepts
        // every ProjectBean, so only a subclass that overrides canEqual can end the comparison
        // here.
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields are read through the getters rather than directly, so a subclass that overrides a
        // getter changes what is compared.
        final Object this$themeCard = getThemeCard();
        final Object other$themeCard = other.getThemeCard();
        // If this side is null, the fields differ exactly when the other side is non-null;
        // otherwise this side's equals decides, here ThemeCardBean.equals.
        if (this$themeCard == null ? other$themeCard != null : !this$themeCard.equals(other$themeCard)) {
            return false;
        }
        final Object this$authorInfo = getAuthorInfo();
        final Object other$authorInfo = other.getAuthorInfo();
        if (this$authorInfo == null ? other$authorInfo != null : !this$authorInfo.equals(other$authorInfo)) {
            return false;
        }
        // Elements are Gson JsonObject values, so each pair is judged by JsonObject's own equals
        // and not by the bean classes in this document.
        final Object this$scenarioRecommendList = getScenarioRecommendList();
        final Object other$scenarioRecommendList = other.getScenarioRecommendList();
        if (this$scenarioRecommendList == null ? other$scenarioRecommendList != null
            : !this$scenarioRecommendList.equals(other$scenarioRecommendList)) {
            return false;
        }
        final Object this$themeRecommendList = getThemeRecommendList();
        final Object other$themeRecommendList = other.getThemeRecommendList();
        if (this$themeRecommendList == null ? other$themeRecommendList != null
            : !this$themeRecommendList.equals(other$themeRecommendList)) {
            return false;
        }
        final Object this$deviceRecommendList = getDeviceRecommendList();
        final Object other$deviceRecommendList = other.getDeviceRecommendList();
        if (this$deviceRecommendList == null ? other$deviceRecommendList != null
            : !this$deviceRecommendList.equals(other$deviceRecommendList)) {
            return false;
        }
        // Reached only when all five fields matched.
        return true;
    }

    /**
     * Returns the stored reference itself, so edits made to the returned object change this bean's
     * state and therefore its hash.
     */
    public AuthorInfoBean getAuthorInfo() {
        return authorInfo;
    }

    /**
     * The list is returned as stored; adding or removing elements through it changes what equals
     * and hashCode see on this bean.
     */
    public List<DeviceRecommendListBean> getDeviceRecommendList() {
        return deviceRecommendList;
    }

    public List<JsonObject> getScenarioRecommendList() {
        return scenarioRecommendList;
    }

    public ThemeCardBean getThemeCard() {
        return themeCard;
    }

    public List<ThemeRecommendListBean> getThemeRecommendList() {
        return themeRecommendList;
    }

    /**
     * Starts at 1 and, for each field in the order equals checks them, multiplies by 59 and adds
     * that field's hash, with 43 standing for null. Worked through a new bean with all five fields
     * null: 1 gives 102, then 6061, 357642, 21100921 and finally 1244954382. Because the hash
     * depends on mutable fields, a bean must not be changed while it sits in a hash-based set or
     * map key.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $themeCard = getThemeCard();
        // int arithmetic wraps on overflow, which only scrambles the hash further and never
        // throws.
        result = result * PRIME + ($themeCard == null ? 43 : $themeCard.hashCode());
        final Object $authorInfo = getAuthorInfo();
        result = result * PRIME + ($authorInfo == null ? 43 : $authorInfo.hashCode());
        final Object $scenarioRecommendList = getScenarioRecommendList();
        result = result * PRIME + ($scenarioRecommendList == null ? 43 : $scenarioRecommendList.hashCode());
        final Object $themeRecommendList = getThemeRecommendList();
        result = result * PRIME + ($themeRecommendList == null ? 43 : $themeRecommendList.hashCode());
        final Object $deviceRecommendList = getDeviceRecommendList();
        result = result * PRIME + ($deviceRecommendList == null ? 43 : $deviceRecommendList.hashCode());
        return result;
    }

    public void setAuthorInfo(final AuthorInfoBean authorInfo) {
        this.authorInfo = authorInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this bean.
     */
    public void setDeviceRecommendList(final List<DeviceRecommendListBean> deviceRecommendList) {
        this.deviceRecommendList = deviceRecommendList;
    }

    public void setScenarioRecommendList(final List<JsonObject> scenarioRecommendList) {
        this.scenarioRecommendList = scenarioRecommendList;
    }

    public void setThemeCard(final ThemeCardBean themeCard) {
        this.themeCard = themeCard;
    }

    public void setThemeRecommendList(final List<ThemeRecommendListBean> themeRecommendList) {
        this.themeRecommendList = themeRecommendList;
    }

    @Override
    public String toString() {
        // Each part is built by string concatenation, so a null field prints as the text null,
        // nested beans print through their own toString, and lists print their elements in
        // brackets.
        return "ProjectBean(themeCard=" + getThemeCard() + ", authorInfo=" + getAuthorInfo()
            + ", scenarioRecommendList=" + getScenarioRecommendList() + ", themeRecommendList="
            + getThemeRecommendList() + ", deviceRecommendList=" + getDeviceRecommendList() + ")";
    }

    /**
     * 作者信息
     *
     */
    public static class AuthorInfoBean {
        /**
         * Compared with String.equals, so IDs that differ only in case are different authors.
         */
        public String authorId;
        public String authorName;
        public String authorLogo;
        /**
         * Stored as a raw int; equals and hashCode use the number itself and nothing in this file
         * assigns meaning to particular values.
         */
        public int gender;
        /**
         * An int kept apart from the long scenarioCount and essayCount fields; nothing here keeps
         * works in step with them.
         */
        public int works;
        public String title;
        public String medal;
        public String tag;
        public String signature;
        /**
         * Like the other string fields, this one may be null, and equals treats two nulls as a
         * match.
         */
        public String location;
        // 粉丝数
        public int fans;
        // 关注数
        public int follows;
        // 人气值
        public int popularity;
        // 交流帖的浏览量
        public long essayViews;
        // 场景的浏览量
        public long scenarioViews;
        // 订阅数
        public long subscription;
        // 场景数
        public long scenarioCount;
        // 交流帖数
        public long essayCount;

        /**
         * Accepts any AuthorInfoBean, including AuthorInfoBeanX, which inherits this method
         * unchanged. An AuthorInfoBean and an AuthorInfoBeanX holding the same field values
         * therefore compare equal both ways and share a hash.
         */
        public boolean canEqual(final Object other) {
            return other instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.AuthorInfoBean;
        }

        /**
         * Walks all eighteen fields, using null-safe String comparison for text and == for the int
         * and long counters, and stops at the first difference.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.AuthorInfoBean)) {
                return false;
            }
            final com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.AuthorInfoBean other =
                (com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.AuthorInfoBean) o;
            // Reaching here means the argument is an AuthorInfoBean; this call only matters if a
            // subclass overrides canEqual to narrow it.
            if (!other.canEqual(this)) {
                return false;
            }
            final Object this$authorId = getAuthorId();
            final Object other$authorId = other.getAuthorId();
            // A null ID on both sides counts as a match, so two authors with null IDs can still be
            // equal if their other fields agree.
            if (this$authorId == null ? other$authorId != null : !this$authorId.equals(other$authorId)) {
                return false;
            }
            final Object this$authorName = getAuthorName();
            final Object other$authorName = other.getAuthorName();
            if (this$authorName == null ? other$authorName != null : !this$authorName.equals(other$authorName)) {
                return false;
            }
            final Object this$authorLogo = getAuthorLogo();
            final Object other$authorLogo = other.getAuthorLogo();
            if (this$authorLogo == null ? other$authorLogo != null : !this$authorLogo.equals(other$authorLogo)) {
                return false;
            }
            // gender and works are primitives, so plain == gives exact comparison with no null
            // case.
            if (getGender() != other.getGender()) {
                return false;
            }
            if (getWorks() != other.getWorks()) {
                return false;
            }
            final Object this$title = getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                return false;
            }
            final Object this$medal = getMedal();
            final Object other$medal = other.getMedal();
            if (this$medal == null ? other$medal != null : !this$medal.equals(other$medal)) {
                return false;
            }
            final Object this$tag = getTag();
            final Object other$tag = other.getTag();
            if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
                return false;
            }
            final Object this$signature = getSignature();
            final Object other$signature = other.getSignature();
            if (this$signature == null ? other$signature != null : !this$signature.equals(other$signature)) {
                return false;
            }
            final Object this$location = getLocation();
            final Object other$location = other.getLocation();
            if (this$location == null ? other$location != null : !this$location.equals(other$location)) {
                return false;
            }
            // The int counters fans, follows and popularity are compared exactly; a difference of
            // one makes the authors unequal.
            if (getFans() != other.getFans()) {
                return false;
            }
            if (getFollows() != other.getFollows()) {
                return false;
            }
            if (getPopularity() != other.getPopularity()) {
                return false;
            }
            // The long counters from here on are compared with ==, which is exact for the full
            // 64-bit range.
            if (getEssayViews() != other.getEssayViews()) {
                return false;
            }
            if (getScenarioViews() != other.getScenarioViews()) {
                return false;
            }
            if (getSubscription() != other.getSubscription()) {
                return false;
            }
            if (getScenarioCount() != other.getScenarioCount()) {
                return false;
            }
            if (getEssayCount() != other.getEssayCount()) {
                return false;
            }
            return true;
        }

        /**
         * Returns the stored string; String is immutable, so callers cannot change this bean
         * through it.
         */
        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorLogo() {
            return authorLogo;
        }

        public String getAuthorName() {
            return authorName;
        }

        public long getEssayCount() {
            return essayCount;
        }

        public long getEssayViews() {
            return essayViews;
        }

        public int getFans() {
            return fans;
        }

        public int getFollows() {
            return follows;
        }

        public int getGender() {
            return gender;
        }

        public String getLocation() {
            return location;
        }

        public String getMedal() {
            return medal;
        }

        public int getPopularity() {
            return popularity;
        }

        public long getScenarioCount() {
            return scenarioCount;
        }

        public long getScenarioViews() {
            return scenarioViews;
        }

        public String getSignature() {
            return signature;
        }

        public long getSubscription() {
            return subscription;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getWorks() {
            return works;
        }

        /**
         * Mixes eighteen fields: strings add their hashCode or 43 when null, int fields add their
         * value directly, and each long is folded to 32 bits before being added.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $authorId = getAuthorId();
            result = result * PRIME + ($authorId == null ? 43 : $authorId.hashCode());
            final Object $authorName = getAuthorName();
            result = result * PRIME + ($authorName == null ? 43 : $authorName.hashCode());
            final Object $authorLogo = getAuthorLogo();
            result = result * PRIME + ($authorLogo == null ? 43 : $authorLogo.hashCode());
            // The raw int is added, so gender 2 adds exactly 2 after the multiply; a negative
            // value simply wraps the sum.
            result = result * PRIME + getGender();
            result = result * PRIME + getWorks();
            final Object $title = getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $medal = getMedal();
            result = result * PRIME + ($medal == null ? 43 : $medal.hashCode());
            final Object $tag = getTag();
            result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
            final Object $signature = getSignature();
            result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
            final Object $location = getLocation();
            result = result * PRIME + ($location == null ? 43 : $location.hashCode());
            result = result * PRIME + getFans();
            result = result * PRIME + getFollows();
            result = result * PRIME + getPopularity();
            final long $essayViews = getEssayViews();
            // XORs the high 32 bits into the low 32 bits and keeps the low half. For 5000000000,
            // which is 0x12A05F200, the high word 1 is XORed into low word 0x2A05F200, giving
            // 0x2A05F201, or 705032705.
            result = result * PRIME + (int) ($essayViews ^ ($essayViews >>> 32));
            final long $scenarioViews = getScenarioViews();
            result = result * PRIME + (int) ($scenarioViews ^ ($scenarioViews >>> 32));
            final long $subscription = getSubscription();
            result = result * PRIME + (int) ($subscription ^ ($subscription >>> 32));
            final long $scenarioCount = getScenarioCount();
            result = result * PRIME + (int) ($scenarioCount ^ ($scenarioCount >>> 32));
            final long $essayCount = getEssayCount();
            result = result * PRIME + (int) ($essayCount ^ ($essayCount >>> 32));
            return result;
        }

        public void setAuthorId(final String authorId) {
            this.authorId = authorId;
        }

        public void setAuthorLogo(final String authorLogo) {
            this.authorLogo = authorLogo;
        }

        public void setAuthorName(final String authorName) {
            this.authorName = authorName;
        }

        /**
         * The long counters accept any 64-bit value; negatives are stored as given and take part
         * in equals and hashCode like any other value.
         */
        public void setEssayCount(final long essayCount) {
            this.essayCount = essayCount;
        }

        public void setEssayViews(final long essayViews) {
            this.essayViews = essayViews;
        }

        public void setFans(final int fans) {
            this.fans = fans;
        }

        public void setFollows(final int follows) {
            this.follows = follows;
        }

        public void setGender(final int gender) {
            this.gender = gender;
        }

        public void setLocation(final String location) {
            this.location = location;
        }

        public void setMedal(final String medal) {
            this.medal = medal;
        }

        public void setPopularity(final int popularity) {
            this.popularity = popularity;
        }

        public void setScenarioCount(final long scenarioCount) {
            this.scenarioCount = scenarioCount;
        }

        public void setScenarioViews(final long scenarioViews) {
            this.scenarioViews = scenarioViews;
        }

        public void setSignature(final String signature) {
            this.signature = signature;
        }

        public void setSubscription(final long subscription) {
            this.subscription = subscription;
        }

        public void setTag(final String tag) {
            this.tag = tag;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public void setWorks(final int works) {
            this.works = works;
        }

        @Override
        public String toString() {
            // The prefix is a fixed string, so an AuthorInfoBeanX, which inherits this method,
            // also prints as ProjectBean.AuthorInfoBean.
            return "ProjectBean.AuthorInfoBean(authorId=" + getAuthorId() + ", authorName=" + getAuthorName()
                + ", authorLogo=" + getAuthorLogo() + ", gender=" + getGender() + ", works=" + getWorks() + ", title="
                + getTitle() + ", medal=" + getMedal() + ", tag=" + getTag() + ", signature=" + getSignature()
                + ", location=" + getLocation() + ", fans=" + getFans() + ", follows=" + getFollows() + ", popularity="
                + getPopularity() + ", essayViews=" + getEssayViews() + ", scenarioViews=" + getScenarioViews()
                + ", subscription=" + getSubscription() + ", scenarioCount=" + getScenarioCount() + ", essayCount="
                + getEssayCount() + ")";
        }
    }

    /**
     * 项目同款设备
     *
     */
    public static class DeviceRecommendListBean {
        // 设备id
        public int deviceId;
        // 设备名
        public String deviceName;
        // 设备图片
        public String devicePic;
        // 设备购买地址
        public String devicePurchaseAddress;
        // 设备下的场景数量
        public int deviceScenarioNum;

        /**
         * Accepts any DeviceRecommendListBean and rejects null via instanceof.
         */
        public boolean canEqual(final Object other) {
            return other instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.DeviceRecommendListBean;
        }

        /**
         * Compares all five fields in the order ID, name, picture, purchase address and scenario
         * count, returning false at the first mismatch.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.DeviceRecommendListBean)) {
                return false;
            }
            final com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.DeviceRecommendListBean other =
                (com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.DeviceRecommendListBean) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // The int ID is checked first with ==, so beans for different devices are told apart
            // before any string comparison runs.
            if (getDeviceId() != other.getDeviceId()) {
                return false;
            }
            final Object this$deviceName = getDeviceName();
            final Object other$deviceName = other.getDeviceName();
            if (this$deviceName == null ? other$deviceName != null : !this$deviceName.equals(other$deviceName)) {
                return false;
            }
            final Object this$devicePic = getDevicePic();
            final Object other$devicePic = other.getDevicePic();
            if (this$devicePic == null ? other$devicePic != null : !this$devicePic.equals(other$devicePic)) {
                return false;
            }
            final Object this$devicePurchaseAddress = getDevicePurchaseAddress();
            final Object other$devicePurchaseAddress = other.getDevicePurchaseAddress();
            // The purchase address is compared as one whole string with String.equals; nothing
            // normalises it, so two forms of the same address count as different.
            if (this$devicePurchaseAddress == null ? other$devicePurchaseAddress != null
                : !this$devicePurchaseAddress.equals(other$devicePurchaseAddress)) {
                return false;
            }
            // The scenario count is an int, compared exactly.
            if (getDeviceScenarioNum() != other.getDeviceScenarioNum()) {
                return false;
            }
            return true;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDevicePic() {
            return devicePic;
        }

        public String getDevicePurchaseAddress() {
            return devicePurchaseAddress;
        }

        public int getDeviceScenarioNum() {
            return deviceScenarioNum;
        }

        /**
         * Worked through deviceId 5, all three strings null and deviceScenarioNum 2: 1*59+5 is 64,
         * then 3819, 225364 and 13296519 as each null adds 43, and finally 13296519*59+2 gives
         * 784494623.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getDeviceId();
            final Object $deviceName = getDeviceName();
            result = result * PRIME + ($deviceName == null ? 43 : $deviceName.hashCode());
            final Object $devicePic = getDevicePic();
            result = result * PRIME + ($devicePic == null ? 43 : $devicePic.hashCode());
            final Object $devicePurchaseAddress = getDevicePurchaseAddress();
            result = result * PRIME + ($devicePurchaseAddress == null ? 43 : $devicePurchaseAddress.hashCode());
            result = result * PRIME + getDeviceScenarioNum();
            return result;
        }

        public void setDeviceId(final int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(final String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDevicePic(final String devicePic) {
            this.devicePic = devicePic;
        }

        public void setDevicePurchaseAddress(final String devicePurchaseAddress) {
            this.devicePurchaseAddress = devicePurchaseAddress;
        }

        public void setDeviceScenarioNum(final int deviceScenarioNum) {
            this.deviceScenarioNum = deviceScenarioNum;
        }

        @Override
        public String toString() {
            // Null names, pictures or addresses print as the text null.
            return "ProjectBean.DeviceRecommendListBean(deviceId=" + getDeviceId() + ", deviceName=" + getDeviceName()
                + ", devicePic=" + getDevicePic() + ", devicePurchaseAddress=" + getDevicePurchaseAddress()
                + ", deviceScenarioNum=" + getDeviceScenarioNum() + ")";
        }
    }

    /**
     * 推荐关联主题
     *
     */
    public static class ThemeRecommendListBean {
        // 主题id
        public long themeId;

        // 主题卡片
        public ThemeCardBeanX themeCard;

        // 作者信息
        public AuthorInfoBeanX authorInfo;

        /**
         * Accepts any ThemeRecommendListBean; null fails instanceof and is rejected.
         */
        public boolean canEqual(final Object other) {
            return other instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean;
        }

        /**
         * Checks the theme ID first, then the card and the author, each handing off to that nested
         * bean's own equals.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean)) {
                return false;
            }
            final com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean other =
                (com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // The long ID is compared exactly with ==.
            if (getThemeId() != other.getThemeId()) {
                return false;
            }
            final Object this$themeCard = getThemeCard();
            final Object other$themeCard = other.getThemeCard();
            // The card is a ThemeCardBeanX, so this uses ThemeCardBeanX.equals, which only ever
            // matches another ThemeCardBeanX and never a ProjectBean.ThemeCardBean.
            if (this$themeCard == null ? other$themeCard != null : !this$themeCard.equals(other$themeCard)) {
                return false;
            }
            final Object this$authorInfo = getAuthorInfo();
            final Object other$authorInfo = other.getAuthorInfo();
            // AuthorInfoBeanX inherits its equals from AuthorInfoBean, so all eighteen author
            // fields are compared here.
            if (this$authorInfo == null ? other$authorInfo != null : !this$authorInfo.equals(other$authorInfo)) {
                return false;
            }
            return true;
        }

        public AuthorInfoBeanX getAuthorInfo() {
            return authorInfo;
        }

        public ThemeCardBeanX getThemeCard() {
            return themeCard;
        }

        public long getThemeId() {
            return themeId;
        }

        /**
         * Follows the same 59-multiplier scheme as the other beans, over the ID, the card and the
         * author.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $themeId = getThemeId();
            // Folding maps both 0 and -1 to 0: for -1 the shifted value is 0x00000000FFFFFFFF, and
            // XOR with 0xFFFFFFFFFFFFFFFF leaves a low word of zero. Such collisions only cost
            // speed, because equals still compares the full long.
            result = result * PRIME + (int) ($themeId ^ ($themeId >>> 32));
            final Object $themeCard = getThemeCard();
            result = result * PRIME + ($themeCard == null ? 43 : $themeCard.hashCode());
            final Object $authorInfo = getAuthorInfo();
            result = result * PRIME + ($authorInfo == null ? 43 : $authorInfo.hashCode());
            return result;
        }

        public void setAuthorInfo(final AuthorInfoBeanX authorInfo) {
            this.authorInfo = authorInfo;
        }

        public void setThemeCard(final ThemeCardBeanX themeCard) {
            this.themeCard = themeCard;
        }

        public void setThemeId(final long themeId) {
            this.themeId = themeId;
        }

        @Override
        public String toString() {
            // Nested card and author print through their own toString; a null one prints as null.
            return "ProjectBean.ThemeRecommendListBean(themeId=" + getThemeId() + ", themeCard=" + getThemeCard()
                + ", authorInfo=" + getAuthorInfo() + ")";
        }

        /**
         * 作者信息
         *
         */
        public static class AuthorInfoBeanX extends AuthorInfoBean {
        }

        /**
         * 主题卡片
         *
         */
        public static class ThemeCardBeanX {
            // 缩略图
            public String thumbnail;
            // id
            public long id;
            /**
             * Starts as false, which is also the Java default. Because the field is named isLike,
             * its accessors are isLike() and setLike, and equals, hashCode and toString all read
             * it through isLike().
             */
            public boolean isLike = false;
            // 主题名称
            public String title;
            // 主题描述
            public String description;
            // 主题分类
            public int tagType;
            /**
             * Compared as a whole string, with null equal only to null.
             */
            public String tagIcon;
            public String tagName;
            // 使用数
            public int usages;
            // 点赞数
            public String likes;

            /**
             * Accepts any ThemeCardBeanX; null is rejected through instanceof.
             */
            public boolean canEqual(final Object other) {
                return other
                    instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean.ThemeCardBeanX;
            }

            /**
             * Compares all ten fields, checking the boolean and long first and then the strings
             * and ints, and returns false at the first mismatch.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean.ThemeCardBeanX)) {
                    return false;
                }
                final com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean.ThemeCardBeanX
                    other =
                    (com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeRecommendListBean.ThemeCardBeanX) o;
                if (!other.canEqual(this)) {
                    return false;
                }
                // Like state alone can make two otherwise identical cards unequal.
                if (isLike() != other.isLike()) {
                    return false;
                }
                if (getId() != other.getId()) {
                    return false;
                }
                final Object this$thumbnail = getThumbnail();
                final Object other$thumbnail = other.getThumbnail();
                if (this$thumbnail == null ? other$thumbnail != null : !this$thumbnail.equals(other$thumbnail)) {
                    return false;
                }
                final Object this$title = getTitle();
                final Object other$title = other.getTitle();
                if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                    return false;
                }
                final Object this$description = getDescription();
                final Object other$description = other.getDescription();
                if (this$description == null ? other$description != null
                    : !this$description.equals(other$description)) {
                    return false;
                }
                // tagType is an int compared with ==; nothing here interprets its values.
                if (getTagType() != other.getTagType()) {
                    return false;
                }
                final Object this$tagIcon = getTagIcon();
                final Object other$tagIcon = other.getTagIcon();
                if (this$tagIcon == null ? other$tagIcon != null : !this$tagIcon.equals(other$tagIcon)) {
                    return false;
                }
                final Object this$tagName = getTagName();
                final Object other$tagName = other.getTagName();
                if (this$tagName == null ? other$tagName != null : !this$tagName.equals(other$tagName)) {
                    return false;
                }
                if (getUsages() != other.getUsages()) {
                    return false;
                }
                // Here likes is a String, so counts are compared as text: 10 and 010 differ, and
                // null matches only null. This differs from ThemeCardBean, where likes is an int.
                final Object this$likes = getLikes();
                final Object other$likes = other.getLikes();
                if (this$likes == null ? other$likes != null : !this$likes.equals(other$likes)) {
                    return false;
                }
                return true;
            }

            public String getDescription() {
                return description;
            }

            public long getId() {
                return id;
            }

            public String getLikes() {
                return likes;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            public String getTagName() {
                return tagName;
            }

            public int getTagType() {
                return tagType;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public int getUsages() {
                return usages;
            }

            /**
             * Same 59-multiplier scheme over the same ten fields that equals compares.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // The boolean adds 79 when true and 97 when false, so a card that is only liked or
                // unliked still hashes differently.
                result = result * PRIME + (isLike() ? 79 : 97);
                final long $id = getId();
                // Folds the long ID into 32 bits; an ID that fits in 32 bits and is not negative
                // adds its own value.
                result = result * PRIME + (int) ($id ^ ($id >>> 32));
                final Object $thumbnail = getThumbnail();
                result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
                final Object $title = getTitle();
                result = result * PRIME + ($title == null ? 43 : $title.hashCode());
                final Object $description = getDescription();
                result = result * PRIME + ($description == null ? 43 : $description.hashCode());
                result = result * PRIME + getTagType();
                final Object $tagIcon = getTagIcon();
                result = result * PRIME + ($tagIcon == null ? 43 : $tagIcon.hashCode());
                final Object $tagName = getTagName();
                result = result * PRIME + ($tagName == null ? 43 : $tagName.hashCode());
                result = result * PRIME + getUsages();
                final Object $likes = getLikes();
                // The likes text hashes with String.hashCode, so 10 and 010 give different
                // contributions, consistent with equals.
                result = result * PRIME + ($likes == null ? 43 : $likes.hashCode());
                return result;
            }

            public boolean isLike() {
                return isLike;
            }

            public void setDescription(final String description) {
                this.description = description;
            }

            public void setId(final long id) {
                this.id = id;
            }

            /**
             * Writes the isLike field; the parameter is named like, which avoids a clash with the
             * isLike() accessor.
             */
            public void setLike(final boolean like) {
                isLike = like;
            }

            public void setLikes(final String likes) {
                this.likes = likes;
            }

            public void setTagIcon(final String tagIcon) {
                this.tagIcon = tagIcon;
            }

            public void setTagName(final String tagName) {
                this.tagName = tagName;
            }

            public void setTagType(final int tagType) {
                this.tagType = tagType;
            }

            public void setThumbnail(final String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setTitle(final String title) {
                this.title = title;
            }

            public void setUsages(final int usages) {
                this.usages = usages;
            }

            @Override
            public String toString() {
                // Prints the boolean first, matching the order used by equals and hashCode rather
                // than the field order.
                return "ProjectBean.ThemeRecommendListBean.ThemeCardBeanX(isLike=" + isLike() + ", id=" + getId()
                    + ", thumbnail=" + getThumbnail() + ", title=" + getTitle() + ", description=" + getDescription()
                    + ", tagType=" + getTagType() + ", tagIcon=" + getTagIcon() + ", tagName=" + getTagName()
                    + ", usages=" + getUsages() + ", likes=" + getLikes() + ")";
            }
        }
    }

    /**
     * 主题卡片
     *
     */
    public static class ThemeCardBean {
        // id
        public long id;
        // 缩略图
        public String thumbnail;
        /**
         * A plain int compared and hashed by its raw value; nothing in this file gives particular
         * values a meaning.
         */
        public int hideHead;
        // 主题名称
        public String title;
        // 主题描述
        public String description;
        // 主题分类
        public int tagType;
        /**
         * May be null; equals treats two nulls as a match.
         */
        public String tagIcon;
        public String tagName;
        // 使用数
        public int usages;
        /**
         * A boxed Boolean that starts as false, but setLikeEnable accepts null. equals then tells
         * null apart from false, and a caller that unboxes a null getLikeEnable() result into
         * boolean gets a NullPointerException.
         */
        public Boolean likeEnable = false;
        /**
         * An int count here, unlike the String likes field in ThemeCardBeanX.
         */
        public int likes;

        /**
         * Accepts any ThemeCardBean and rejects null. Because ThemeCardBeanX is a separate class,
         * a ThemeCardBean never equals a ThemeCardBeanX even with matching values.
         */
        public boolean canEqual(final Object other) {
            return other instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeCardBean;
        }

        /**
         * Compares all eleven fields in declaration order and returns false at the first mismatch.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeCardBean)) {
                return false;
            }
            final com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeCardBean other =
                (com.huawei.hiscenario.ui.fragment.discovery.ProjectBean.ThemeCardBean) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // The long ID is compared exactly first, so cards for different IDs are rejected
            // before any string work.
            if (getId() != other.getId()) {
                return false;
            }
            final Object this$thumbnail = getThumbnail();
            final Object other$thumbnail = other.getThumbnail();
            if (this$thumbnail == null ? other$thumbnail != null : !this$thumbnail.equals(other$thumbnail)) {
                return false;
            }
            // hideHead is compared by raw value; any difference makes the cards unequal.
            if (getHideHead() != other.getHideHead()) {
                return false;
            }
            final Object this$title = getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                return false;
            }
            final Object this$description = getDescription();
            final Object other$description = other.getDescription();
            if (this$description == null ? other$description != null
                : !this$description.equals(other$description)) {
                return false;
            }
            if (getTagType() != other.getTagType()) {
                return false;
            }
            final Object this$tagIcon = getTagIcon();
            final Object other$tagIcon = other.getTagIcon();
            if (this$tagIcon == null ? other$tagIcon != null : !this$tagIcon.equals(other$tagIcon)) {
                return false;
            }
            final Object this$tagName = getTagName();
            final Object other$tagName = other.getTagName();
            if (this$tagName == null ? other$tagName != null : !this$tagName.equals(other$tagName)) {
                return false;
            }
            if (getUsages() != other.getUsages()) {
                return false;
            }
            final Object this$likeEnable = getLikeEnable();
            final Object other$likeEnable = other.getLikeEnable();
            // Boolean.equals compares values, so two distinct Boolean objects both holding true
            // match, while null matches only null.
            if (this$likeEnable == null ? other$likeEnable != null : !this$likeEnable.equals(other$likeEnable)) {
                return false;
            }
            // The int likes count must match exactly.
            if (getLikes() != other.getLikes()) {
                return false;
            }
            return true;
        }

        public String getDescription() {
            return description;
        }

        public int getHideHead() {
            return hideHead;
        }

        public long getId() {
            return id;
        }

        /**
         * May return null after setLikeEnable(null); callers that need a primitive must check for
         * null first.
         */
        public Boolean getLikeEnable() {
            return likeEnable;
        }

        public int getLikes() {
            return likes;
        }

        public String getTagIcon() {
            return tagIcon;
        }

        public String getTagName() {
            return tagName;
        }

        public int getTagType() {
            return tagType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getUsages() {
            return usages;
        }

        /**
         * Uses the same 59-multiplier fold over the same eleven fields, so equal cards always hash
         * alike.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $id = getId();
            // A long ID such as 5000000000 contributes 705032705 after its high and low words are
            // XORed.
            result = result * PRIME + (int) ($id ^ ($id >>> 32));
            final Object $thumbnail = getThumbnail();
            result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
            result = result * PRIME + getHideHead();
            final Object $title = getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $description = getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            result = result * PRIME + getTagType();
            final Object $tagIcon = getTagIcon();
            result = result * PRIME + ($tagIcon == null ? 43 : $tagIcon.hashCode());
            final Object $tagName = getTagName();
            result = result * PRIME + ($tagName == null ? 43 : $tagName.hashCode());
            result = result * PRIME + getUsages();
            final Object $likeEnable = getLikeEnable();
            // true and false add Boolean's fixed hashes, 1231 and 1237, and null adds 43, so all
            // three states give different contributions.
            result = result * PRIME + ($likeEnable == null ? 43 : $likeEnable.hashCode());
            // The int likes count is added directly after the multiply.
            result = result * PRIME + getLikes();
            return result;
        }

        public void setDescription(final String description) {
            this.description = description;
        }

        public void setHideHead(final int hideHead) {
            this.hideHead = hideHead;
        }

        public void setId(final long id) {
            this.id = id;
        }

        /**
         * Accepts null as well as true or false, and null is kept as its own state by equals and
         * hashCode.
         */
        public void setLikeEnable(final Boolean likeEnable) {
            this.likeEnable = likeEnable;
        }

        public void setLikes(final int likes) {
            this.likes = likes;
        }

        public void setTagIcon(final String tagIcon) {
            this.tagIcon = tagIcon;
        }

        public void setTagName(final String tagName) {
            this.tagName = tagName;
        }

        public void setTagType(final int tagType) {
            this.tagType = tagType;
        }

        public void setThumbnail(final String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public void setUsages(final int usages) {
            this.usages = usages;
        }

        @Override
        public String toString() {
            // A null likeEnable prints as the text null, not false.
            return "ProjectBean.ThemeCardBean(id=" + getId() + ", thumbnail=" + getThumbnail() + ", hideHead="
                + getHideHead() + ", title=" + getTitle() + ", description=" + getDescription() + ", tagType="
                + getTagType() + ", tagIcon=" + getTagIcon() + ", tagName=" + getTagName() + ", usages="
                + getUsages() + ", likeEnable=" + getLikeEnable() + ", likes=" + getLikes() + ")";
        }
    }
}
