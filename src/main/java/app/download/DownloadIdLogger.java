package app.download;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import core.InstalledAppManager;
import android.util.Log;

public class DownloadIdLogger {

    public ContentResolver resolver;

    public DownloadIdLogger() {
        resolver = InstalledAppManager.getInstance().context.getContentResolver();
    }

    public final void logDownloadIds() {
        Uri downloadsUri = Uri.parse("content://downloads/my_downloads");
        Cursor cursor = resolver.query(downloadsUri, new String[] { BaseColumns._ID }, null, null, null);
        // query may return null, for example when no provider answers the URI, and then nothing is
        // logged.
        if(cursor != null) {
            while(cursor.moveToNext()) {
                Log.d("DownloadManager", "download id: " + cursor.getLong(0));
            }
            cursor.close();
        }
    }

}
