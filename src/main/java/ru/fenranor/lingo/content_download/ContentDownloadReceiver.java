/*
 * Reacts to download-complete broadcasts. It injects itself, ignores every download except the one
 * whose id the use case holds, and queries that download's status. On success, it schedules a
 * one-shot background job that carries the downloaded file's URI. For the matching download, the
 * in-progress flag is cleared whatever the status.
 */
package ru.fenranor.lingo.content_download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;

import javax.inject.Inject;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.content_download.injection.ContentDownloadComponent;
import ru.fenranor.lingo.content_download.injection.ContentDownloadModule;
import ru.fenranor.lingo.content_download.injection.DaggerContentDownloadComponent;
import ru.fenranor.lingo.content_update_job.ContentUpdateJobService;

public class ContentDownloadReceiver extends WakefulBroadcastReceiver {
    @Inject
    FirebaseJobDispatcher dispatcher;

    @Inject
    ContentDownloadUseCase contentDownloadUseCase;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new component is built on every broadcast, before the action is checked, so each
        // onReceive gets its dependencies from its own component.
        ContentDownloadComponent injector = DaggerContentDownloadComponent.builder()
                .appComponent(((LingoApp) context.getApplicationContext()).getGraph())
                .contentDownloadModule(new ContentDownloadModule(context))
                .build();
        injector.inject(this);

        String action = intent.getAction();
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            return;
        }

        // A missing id extra reads as 0 and is compared with the stored id like any other value.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        if (downloadId != contentDownloadUseCase.getDownloadId()) {
            return;
        }

        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, or any status other than successful, schedules nothing but still falls
        // through to the flag reset below.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                // The cursor is closed early on the success path. The isClosed check below avoids
                // a second close and covers every other path.
                c.close();

                Bundle bundle = new Bundle();
                bundle.putString("CONTENT_UPDATE_FILE_URI_KEY", uri.toString());
                // The fixed tag with setReplaceCurrent(true) makes a newer job replace one still
                // pending under that tag. Lifetime.FOREVER keeps the job scheduled across device
                // reboots.
                Job job = dispatcher.newJobBuilder()
                        .setService(ContentUpdateJobService.class)
                        .setTag("ContentUpdateJobService")
                        .setExtras(bundle)
                        .setRecurring(false)
                        .setLifetime(Lifetime.FOREVER)
                        .setReplaceCurrent(true)
                        .build();

                dispatcher.schedule(job);
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
        // Reached only after the id matched; other actions and other downloads return earlier and
        // leave the flag untouched.
        Utils.setDownloadInProgress(false);
    }
}
