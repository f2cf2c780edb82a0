/*
 * Wraps a received Intent so that reading its extras does not crash the caller. Each overridden
 * getter catches the exception that a malformed extras bundle can raise while it is read, and
 * returns a fallback instead. Build it from the incoming intent and read extras through it.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class SafeIntent extends Intent {
    /**
     * 要求传入值不能为空.
     *
     * @param other {@link Intent}
     */
    public SafeIntent(@NonNull Intent other) {
        super(other);
    }

    @Override
    public boolean getBooleanExtra(String name, boolean defaultValue) {
        try {
            return super.getBooleanExtra(name, defaultValue);
        } catch (RuntimeException e) {
            // A bundle that fails to read returns the caller's default, the same result as an
            // absent key.
            return defaultValue;
        }
    }

    @Override
    public int getIntExtra(String name, int defaultValue) {
        try {
            return super.getIntExtra(name, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public ArrayList<Integer> getIntegerArrayListExtra(String name) {
        // Only IndexOutOfBoundsException is caught here, and it yields an empty list; an absent
        // key still gives null from super.
        try {
            return super.getIntegerArrayListExtra(name);
        } catch (IndexOutOfBoundsException e) {
            return new ArrayList<>(0);
        }
    }

    @Override
    public <T extends Parcelable> T getParcelableExtra(String name) {
        try {
            return super.getParcelableExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Serializable getSerializableExtra(String name) {
        try {
            return super.getSerializableExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String getStringExtra(String name) {
        try {
            return super.getStringExtra(name);
        } catch (RuntimeException e) {
            // A failure yields "", while an absent key still returns null.
            return "";
        }
    }
}
