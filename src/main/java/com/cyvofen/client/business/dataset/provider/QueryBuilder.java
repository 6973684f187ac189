/*
 * Fluent builder: from takes the uri, then where, orderBy and limit set the optional parts in any
 * order. query sends one request through the context's ContentResolver with a null projection, so
 * all columns come back.
 */
package com.cyvofen.client.business.dataset.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * A provider query; the limit travels as the uri parameter "limit".
 */
public final class QueryBuilder {
    private final Uri uri;
    private String selection;
    private String[] selectionArgs;
    private String orderBy;
    private int limit;

    private QueryBuilder(Uri uri) {
        this.uri = uri;
    }

    public static QueryBuilder from(Uri uri) {
        return new QueryBuilder(uri);
    }

    public QueryBuilder where(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        return this;
    }

    public QueryBuilder orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public QueryBuilder limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Cursor query(Context context) {
        // A limit of 0 or less, which is the default, leaves the uri as it is; limit(20) gives
        // .../stat_logs?limit=20, which DataSetProvider reads back as its LIMIT.
        Uri target = limit > 0 ? uri.buildUpon().appendQueryParameter("limit", String.valueOf(limit)).build() : uri;
        return context.getContentResolver().query(target, null, selection, selectionArgs, orderBy);
    }
}
