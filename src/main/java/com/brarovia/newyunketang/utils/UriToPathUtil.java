/*
 * Turns a file or content uri into a file system path.
 */
package com.brarovia.newyunketang.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriToPathUtil {
    /**
     * The file path behind a file: or content: uri, or "" when it cannot be told (the caller checks that the file exists).
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return "";
        String scheme = uri.getScheme();
        // A uri with no scheme is taken as a bare path, as file: is, and its path is returned as
        // is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Asks the provider for the MediaStore DATA column; a provider without it gives no
            // path.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                // Only the first row is read; an empty cursor leaves path null.
                if (cursor.moveToFirst()) path = cursor.getString(0);
                // The cursor is closed whenever it was opened.
                cursor.close();
            }
        }
        // Any other scheme, or a content query with no row, gives "".
        return path == null ? "" : path;
    }
}
