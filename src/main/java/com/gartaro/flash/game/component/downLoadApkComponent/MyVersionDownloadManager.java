/*
 * Wraps the Android DownloadManager to fetch an APK. downLoadApk enqueues a Wi-Fi-only download
 * into the public Downloads directory and records its id through RealmHelper. IsLoadingNow checks
 * whether a given download id is currently running or paused. Because each enqueue deletes earlier
 * records first, storage holds only the newest download id.
 */
package com.gartaro.flash.game.component.downLoadApkComponent;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.gartaro.flash.game.model.db.RealmHelper;
import com.gartaro.flash.game.utils.LOG;

public class MyVersionDownloadManager {
    /**
     * Returns true only when the download with this id is running or paused. A pending, finished,
     * failed or unknown id gives false.
     */
    public static Boolean IsLoadingNow(DownloadManager mDownloadManager, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor = mDownloadManager.query(query);

        DownloadManager.Query query2 = new DownloadManager.Query();
        query2.setFilterById(downloadId);
        query2.setFilterByStatus(DownloadManager.STATUS_PAUSED);
        Cursor cursor2 = mDownloadManager.query(query2);

        if (cursor.moveToFirst()) {
            LOG.logI("IsLoadingNow","查询到正在下载中");
        }
        if (cursor2.moveToFirst()) {
            LOG.logI("IsLoadingNow","查询到正在暂停中");
        }
        // moveToFirst succeeds only when the filtered query matched a row, so a row in either
        // cursor counts as loading. Both cursors are closed before the result is returned.
        boolean loading = cursor.moveToFirst() || cursor2.moveToFirst();
        cursor.close();
        cursor2.close();
        return loading;
    }

    public static void downLoadApk(Context mContext, DownloadManager mDownloadManager, String url, String DOWNLOAD_FILE_NAME) {
        try {
            String loadTitle = "闪电玩";

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.setVisibleInDownloadsUi(true);
            request.setTitle(loadTitle);
            //通知栏可见
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            //apk存储：公共下载目录下的 sdw/
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sdw/" + DOWNLOAD_FILE_NAME);

            // enqueue returns the id assigned by the system. Because the request is limited to
            // Wi-Fi, the download waits in the queue while only mobile data is available.
            long downloadId = mDownloadManager.enqueue(request);

            DownLoadInfo downLoadInfo = new DownLoadInfo();
            downLoadInfo.setId(downloadId);
            downLoadInfo.setName(loadTitle);
            // Deleting before saving leaves at most one DownLoadInfo record: the one for this
            // download.
            RealmHelper.getInstance().deleteAllDownLoadInfo();
            RealmHelper.getInstance().saveDownLoadInfo(downLoadInfo);

            LOG.logI("downLoadApk","downloadId=" + downloadId);

        } catch (Exception e) {
            // Any failure, for example an unparseable URL, is only printed. Nothing is enqueued or
            // saved, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
