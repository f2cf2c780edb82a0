/*
 * Holds six string fields describing a share with value semantics: equals, hashCode and toString
 * all cover the same six fields in the same order. Two instances with equal fields therefore
 * compare equal and hash alike. The fields are public and mutable, so changing one after the
 * object is placed in a hash-based collection changes its hash. builder() returns a
 * ShareInfoBuilder whose fields start null.
 */
package com.huawei.hiscenario.ui.fragment.discovery.share;

/**
 * class for shareInfo entities
 */
public class ShareInfo {
    public String type;
    public String id;
    public String nickName;
    public String logo;
    public String shareCode;
    public String url;

    public ShareInfo(String type, String id, String nickName, String logo, String shareCode, String url) {
        // The arguments are stored as given, and any of them may be null.
        this.type = type;
        this.id = id;
        this.nickName = nickName;
        this.logo = logo;
        this.shareCode = shareCode;
        this.url = url;
    }

    public static ShareInfoBuilder builder() {
        return new ShareInfoBuilder();
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ShareInfo(type=" + this.getType() + ", id=" + this.getId()
                + ", nickName=" + this.getNickName() + ", logo=" + this.getLogo()
                + ", shareCode=" + this.getShareCode() + ", url=" + this.getUrl() + ")";
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShareInfo)) {
            return false;
        }
        final ShareInfo other = (ShareInfo) o;
        // The other object is asked canEqual, so a subclass whose canEqual rejects plain ShareInfo
        // keeps equals symmetric. Each field is then compared null-safely: two nulls match, and a
        // null never matches a non-null value.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$nickName = this.getNickName();
        final Object other$nickName = other.getNickName();
        if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName)) {
            return false;
        }
        final Object this$logo = this.getLogo();
        final Object other$logo = other.getLogo();
        if (this$logo == null ? other$logo != null : !this$logo.equals(other$logo)) {
            return false;
        }
        final Object this$shareCode = this.getShareCode();
        final Object other$shareCode = other.getShareCode();
        if (this$shareCode == null ? other$shareCode != null : !this$shareCode.equals(other$shareCode)) {
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            return false;
        }
        return true;
    }

    public boolean canEqual(final Object other) {
        // Accepts ShareInfo and any subclass that does not override this method.
        return other instanceof ShareInfo;
    }

    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for
        // null; int overflow wraps. Example with all six fields null: 102, 6061, 357642, 21100921,
        // 1244954382, then 73452308581, which wraps to 437864549.
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $nickName = this.getNickName();
        result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
        final Object $logo = this.getLogo();
        result = result * PRIME + ($logo == null ? 43 : $logo.hashCode());
        final Object $shareCode = this.getShareCode();
        result = result * PRIME + ($shareCode == null ? 43 : $shareCode.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        return result;
    }

    /**
     * ShareInfo builder class
     */
    public static class ShareInfoBuilder {
        /**
         * These mirror the six ShareInfo fields and start null. toString prints them under the
         * ShareInfo.ShareInfoBuilder prefix.
         */
        public String type;
        public String id;
        public String nickName;
        public String logo;
        public String shareCode;
        public String url;

        public String toString() {
            return "ShareInfo.ShareInfoBuilder(type=" + this.type + ", id=" + this.id
                    + ", nickName=" + this.nickName + ", logo=" + this.logo + ", shareCode="
                    + this.shareCode + ", url=" + this.url + ")";
        }
    }
}
