/*
 * Runs ServiceRegistry.initDefault with the application context when the platform creates this
 * provider. Android creates providers during process start, so this call runs without the app
 * calling it. The provider exposes no data: every query, type, insert, delete and update call
 * returns null or 0.
 */
package com.huawei.agconnect.core.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cafebabe.ServiceRegistry;

public class AGConnectInitializeProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        ServiceRegistry.initDefault(this.getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
