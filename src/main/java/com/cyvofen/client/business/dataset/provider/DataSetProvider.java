/*
 * ContentProvider backed by one SQLite database holding one table. onCreate only builds the
 * helper, and the database file is opened on the first query, insert, delete or update. Every
 * operation passes its uri through table, which accepts only uris whose last path segment is the
 * table name. Otherwise selection, arguments and values go straight to SQLiteDatabase unchanged.
 */
package com.cyvofen.client.business.dataset.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's provider (authority com.cyvofen.dict.provider): the stat_logs table that StatsTracker
 * fills and StatLogUploadService empties.
 */
public class DataSetProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Version 1 of dataset.db; the table is created the first time the file is opened, not at
        // this point.
        helper = new SQLiteOpenHelper(getContext(), "dataset.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + ProviderContract.StatLogs.TABLE
                        + " (id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER, timestamp INTEGER, content TEXT)");
            }

            // Left empty, so raising the version passed above would keep the old table as it is.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        if (!ProviderContract.StatLogs.TABLE.equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return ProviderContract.StatLogs.TABLE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The limit query parameter that QueryBuilder adds becomes SQLite's LIMIT clause; when it
        // is absent, getQueryParameter gives null and no limit applies.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null,
                sortOrder, uri.getQueryParameter("limit"));
    }

    /**
     * Calls such as ProviderUris.buildUri("setRoot", root) come here; they have no type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Appends the new row id to the uri, giving for example .../stat_logs/7; a failed insert
        // returns -1, and that is appended as well.
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
