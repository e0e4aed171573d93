package com.telbenia.app.utils.image;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePathResolver {
    public static String getPathFromUri(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= 19) {
                return getDocumentPath(context, uri);
            }
            return getContentPath(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        } else {
            return null;
        }
    }

    @SuppressLint({"NewApi"})
    private static String getDocumentPath(Context context, Uri uri) {
        boolean isDocumentUri = DocumentsContract.isDocumentUri(context, uri);
        Uri contentUri = null;
        String path = null;
        if (isDocumentUri) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                String type = documentId.split(":")[0];
                String[] selectionArgs = {documentId.split(":")[1]};
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                path = queryDataPath(context, contentUri, "_id=?", selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                try {
                    path = queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isExternalStorageDocument(uri)) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataPath(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    private static String getContentPath(Context context, Uri uri) {
        return queryDataPath(context, uri, null, null);
    }

    private static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                if (path == null) {
                    // No file path is exposed; copy the content into a local cache file instead.
                    return getPathFromStream(context, uri);
                }
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    private static String getPathFromStream(Context context, Uri uri) {
        String path = null;
        if (uri.getAuthority() != null) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                path = copyStreamToCacheFile(context, inputStream).getPath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;
    }

    private static File copyStreamToCacheFile(Context context, InputStream inputStream) throws IOException {
        if (inputStream != null) {
            byte[] buffer = new byte[8192];
            File cacheFile = createCacheFile(context);
            OutputStream fileOutputStream = new FileOutputStream(cacheFile);
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.flush();
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return cacheFile;
        }
        return null;
    }

    private static File createCacheFile(Context context) {
        return new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
