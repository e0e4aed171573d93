/*
 * Content provider for an authority with two registered URI patterns: the "person" collection and
 * a single "person/<number>" row. getType maps these to the dir and item MIME types and throws for
 * anything else. insert only accepts the collection URI and returns null. query, delete and update
 * throw for every URI, whether it matches or not. onCreate returns false.
 */
package com.dalsarel.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

public class ContentData extends ContentProvider{
    private SqlDatabase dbHelper;
    private static final int CODE_NOPARAM = 1;//不带ID的uri
    private static final int CODE_PARAM = 2;//带ID的uri
    /**
     * NO_MATCH makes match return -1 for any URI that was not registered.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    //注册uri
    static {
        MATCHER.addURI("cn.xyCompany.providers.personProvider", "person", CODE_NOPARAM);//不带id,添加
        // "#" matches one numeric path segment, e.g. person/7 gives CODE_PARAM.
        MATCHER.addURI("cn.xyCompany.providers.personProvider", "person/#", CODE_PARAM);//表示任意值
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[]
            selectionArgs, String sortOrder) {
        // The match result is not used; every call reaches the exception.
        MATCHER.match(uri);
        throw new IllegalArgumentException("this is unkown uri:" + uri);
    }

    @Override
    public String getType(Uri uri) {
        //判断uri路径
        int code = MATCHER.match(uri);
        if (code == CODE_NOPARAM) {
            return  "vnd.android.cursor.dir/person";
        } else if (code == CODE_PARAM) {
            return "vnd.android.cursor.item/person";
        } else {
            throw new IllegalArgumentException("this is unkown uri:" + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != CODE_NOPARAM) {
            throw new IllegalArgumentException("this is unkown uri:" + uri);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        MATCHER.match(uri);
        throw new IllegalArgumentException("this is unkown uri:" + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[]
            selectionArgs) {
        MATCHER.match(uri);
        throw new IllegalArgumentException("this is unkown uri:" + uri);
    }


}
