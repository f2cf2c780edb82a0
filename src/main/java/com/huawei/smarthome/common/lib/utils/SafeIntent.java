package com.huawei.smarthome.common.lib.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 兼容Intent设计，防止 bundle values错误导致的崩溃问题
 *
 */
public class SafeIntent extends Intent {
    /**
     * 构造函数
     *
     * @param intent 被包装的intent实例
     */
    public SafeIntent(@NonNull Intent intent) {
        // Intent's copy constructor copies the original, so changes made through this wrapper do
        // not reach the caller's intent.
        super(intent);
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @param key 获取的key
     * @param defaultValue 默认值
     * @return boolean值
     */
    @Override
    public boolean getBooleanExtra(String key, boolean defaultValue) {
        // Extras are unparceled lazily when first read, so a malformed bundle can throw here. Any
        // RuntimeException is turned into the default value.
        try {
            return super.getBooleanExtra(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @return Bundle for Intent
     */
    @Override
    public Bundle getExtras() {
        // On failure this returns null, which callers cannot tell apart from an intent with no
        // extras.
        try {
            return super.getExtras();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @param extra 获取的key
     * @param defaultValue      获取的defaultValue
     * @return IntExtra数据
     */
    @Override
    public int getIntExtra(String extra, int defaultValue) {
        try {
            return super.getIntExtra(extra, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * 调用父类方法，抑制IndexOutOfBoundsException异常
     *
     * @param extra 获取的key
     * @return IntegerArrayList数据
     */
    @Override
    public ArrayList<Integer> getIntegerArrayListExtra(String extra) {
        // Only IndexOutOfBoundsException is caught here. Other runtime exceptions, including
        // parcel errors, still propagate.
        try {
            return super.getIntegerArrayListExtra(extra);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @param extra 获取的key
     * @param defaultValue      获取的defaultValue
     * @return LongExtra数据
     */
    @Override
    public long getLongExtra(String extra, long defaultValue) {
        try {
            return super.getLongExtra(extra, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * 调用父类方法，抑制IndexOutOfBoundsException异常
     *
     * @param extra 获取的key
     * @return ParcelableArrayList数据
     */
    @Override
    public <T extends Parcelable> ArrayList<T> getParcelableArrayListExtra(String extra) {
        // As with getIntegerArrayListExtra, only IndexOutOfBoundsException is suppressed.
        try {
            return super.getParcelableArrayListExtra(extra);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @param extra 获取的key
     * @return ParcelableExtra数据
     */
    @Override
    public <T extends Parcelable> T getParcelableExtra(String extra) {
        // On failure this returns null, the same value as when the key is absent.
        try {
            return super.getParcelableExtra(extra);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @param extra 获取的key
     * @return SerializableExtra数据
     */
    @Override
    public Serializable getSerializableExtra(String extra) {
        // A class-loading or unparceling failure gives null rather than a crash.
        try {
            return super.getSerializableExtra(extra);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @param extra 获取的key
     * @return StringExtra数据
     */
    @Override
    public String getStringExtra(String extra) {
        // On failure this returns null, so callers should treat null as both absent and
        // unreadable.
        try {
            return super.getStringExtra(extra);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 调用父类方法，抑制extras非法导致的 android.os.BadParcelableException异常
     *
     * @param extra 获取的key
     * @return hasExtra数据
     */
    @Override
    public boolean hasExtra(String extra) {
        // An unreadable bundle reports the key as absent.
        try {
            return super.hasExtra(extra);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
