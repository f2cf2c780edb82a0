package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * One key/value row. Equality and hash use only the key.
 */
public class InternalStorageTable {
    public static final int HASH_CODE_DEFAULT_VALUE = 0;

    public String mKey;

    public String mValue;

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        final char quote = 0x27;
        StringBuilder sb = new StringBuilder();
        sb.append("InternalStorageTable{");
        sb.append("key=").append(quote).append(mKey).append(quote);
        sb.append(", value=").append(quote).append(mValue).append(quote);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalStorageTable)) {
            return false;
        }
        InternalStorageTable other = (InternalStorageTable) obj;
        // Two distinct objects that both have a null key are not equal; an object still equals
        // itself.
        if (other.mKey == null || mKey == null) {
            return false;
        }
        return mKey.equals(other.mKey);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, which stays consistent with equals because null-key objects
        // only compare equal to themselves.
        return mKey == null ? HASH_CODE_DEFAULT_VALUE : mKey.hashCode();
    }
}
