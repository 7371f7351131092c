/*
 * Follows a content update through the hub. acceptUpdate sets the NEWER_CONTENT property so newer
 * content is offered, accepts the offer and waits for the download job. download runs that job and
 * finds its DownloadManager request, and complete plays the system's part in finishing it. The
 * update job then installs the pack and reports through EventBus events that Events collects. One
 * test installs the server's pack and checks the hub, the playlists and a relaunch; the other
 * feeds a broken archive and checks the images and the update button remain.
 */
package ru.fenranor.lingo.extras;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.common.clients.image.picasso.ZipFileHandler;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService;
import ru.fenranor.lingo.content_update_job.ContentUpdateJobService;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateCompleted;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateError;
import ru.fenranor.lingo.standin.ContentStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentUpdateTest {

    @After
    public void shippedContent() {
        // Clears the property so later tests see only the shipped content.
        System.clearProperty(ContentStore.NEWER_CONTENT);
    }

    /** The hub offers the server's newer content; accepting schedules the download. */
    private static Activity acceptUpdate() {
        System.setProperty(ContentStore.NEWER_CONTENT, "true");
        Activity hub = Screens.hub();
        // The update container appearing shows that the hub has heard of the newer content.
        Host.waitFor(() -> hub.findViewById(R.id.game_profile_update_content_container).isShown(), 10000);
        Screens.click(hub, R.id.game_profile_update_content_btn);
        DialogFragment offer = Screens.fragment(hub, "UpdateDialogFragment");
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> Screens.pending(ContentDownloadJobService.class) != null, 5000);
        return hub;
    }

    /** The download job has the system's DownloadManager fetch the pack, the hub shows it. */
    private static long download(Activity hub) {
        Screens.runJob(ContentDownloadJobService.class);
        DownloadManager dm = (DownloadManager) Screens.app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        Host.waitFor(() -> downloads.getRequestCount() > 0, 10000);
        // The progress bar must be visible while the download is pending.
        assertTrue(hub.findViewById(R.id.game_profile_update_content_bar).isShown());
        // The returned id is the request count minus one, taken as the latest request's id; with
        // one request it is 0.
        return downloads.getRequestCount() - 1;
    }

    /** The system's part: the download ends with these bytes and DOWNLOAD_COMPLETE is broadcast. */
    private static void complete(long id, byte[] file) {
        DownloadManager dm = (DownloadManager) Screens.app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        request.setTotalSize(file.length);
        request.setBytesSoFar(file.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Uri stored = ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id);
        shadowOf(Screens.app().getContentResolver()).registerInputStream(stored, new ByteArrayInputStream(file));
        Screens.broadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Screens.settle(300);
    }

    private static byte[] fetch(Uri uri) throws Exception {
        // Reads the whole body at the request's URI.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return IOUtils.toByteArray(in);
        }
    }

    /** The newer content is downloaded and installed, and the offer goes away. */
    @Test
    public void acceptedUpdateInstallsTheServersContent() throws Exception {
        Activity hub = acceptUpdate();
        long id = download(hub);
        DownloadManager dm = (DownloadManager) Screens.app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The bytes the app asked for are fetched from the server and handed back as the finished
        // download.
        complete(id, fetch(shadowOf(shadowOf(dm).getRequest(id)).getUri()));

        // Listening starts before the update job runs, so neither install event can be missed.
        Events events = Events.listen();
        Screens.runJob(ContentUpdateJobService.class);
        Host.waitFor(() -> !events.seen.isEmpty(), 30000);
        // The first event to arrive must be the completion event.
        assertEquals(OnInstallUpdateCompleted.class, events.seen.get(0));
        assertTrue(!hub.findViewById(R.id.game_profile_update_content_container).isShown());

        Screens.tap(Screens.categories(hub), 0);
        Activity playlists = Screens.follow(hub);
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        // After the install, the first category must hold 3 playlists. The third is scrolled into
        // view so that its view holder exists before it is read.
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3, 10000);
        rv.scrollToPosition(2);
        Screens.settle(300);
        assertEquals("Pets + On the farm", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.category)).getText().toString());

        // The offer must also stay hidden after the app is relaunched and given 3 seconds.
        Activity again = Screens.relaunch();
        Screens.settle(3000);
        assertTrue(!again.findViewById(R.id.game_profile_update_content_container).isShown());
    }

    /** A broken archive: the error event, and the images in place stay as they were. */
    @Test
    public void brokenArchiveEndsInErrorKeepingTheImages() throws Exception {
        Activity hub = acceptUpdate();
        long id = download(hub);
        // The current images file is read before the broken bytes arrive, to compare against after
        // the failed install.
        byte[] images = FileUtils.readFileToByteArray(ZipFileHandler.getFile());
        complete(id, "not a zip archive".getBytes());

        Events events = Events.listen();
        Screens.runJob(ContentUpdateJobService.class);
        Host.waitFor(() -> !events.seen.isEmpty(), 30000);
        assertEquals(OnInstallUpdateError.class, events.seen.get(0));
        // After the error, the images file must be byte for byte the same and the update button
        // still shown.
        assertArrayEquals(images, FileUtils.readFileToByteArray(ZipFileHandler.getFile()));
        assertTrue(hub.findViewById(R.id.game_profile_update_content_btn).isShown());
    }

    public static final class Events {
        /**
         * Event classes in arrival order. Both handlers append here, so seen.get(0) is whichever
         * event came first.
         */
        final List<Class<?>> seen = new ArrayList<>();

        static Events listen() {
            Events e = new Events();
            // Registering with the default EventBus delivers both install events to the onEvent
            // methods below.
            EventBus.getDefault().register(e);
            return e;
        }

        @Subscribe
        public void onEvent(OnInstallUpdateCompleted e) {
            seen.add(e.getClass());
        }

        @Subscribe
        public void onEvent(OnInstallUpdateError e) {
            seen.add(e.getClass());
        }
    }
}
