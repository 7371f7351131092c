/*
 * Drives the user profile screen end to end under Robolectric. Each test signs a new account in,
 * plants a game user in GameController, opens UserProfileActivity and waits until the header shows
 * the name. The avatar tests then tap the avatar and pick a source in the upload dialog through
 * choose(). They answer the permission request and the picker or camera result, then follow the
 * saved file to the upload job pending in JobScheduler. The gallery test also runs
 * UploadJobService by hand and checks that the bytes reach the account kept by the store.
 */
package ru.fenranor.lingo.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.common.view.CountryView;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.standin.StandInStore;
import ru.fenranor.lingo.upload_avatar.view.UploadDialog;
import ru.fenranor.lingo.upload_job.UploadJobService;
import ru.fenranor.lingo.user_profile.UserProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.fenranor.lingo.Screens.text;
import static ru.fenranor.lingo.Screens.toast;
import static ru.fenranor.lingo.Screens.type;
import static ru.fenranor.lingo.account.Accounts.*;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void headerShowsTheGameUserAndLeadsOn() throws Exception {
        UserProfileActivity profile = signedInProfile();
        assertEquals("Ada", text(profile, R.id.user_profile_common_name));
        assertEquals("Germany", ((CountryView) profile.findViewById(R.id.user_profile_common_country)).getText());
        // The game_level of 2.5f and knowledge_level of 3 set in signedInProfile must come out as
        // these two strings, so any change in how levels are rounded or named breaks these checks.
        assertEquals("Level 2 | Pre-Intermediate", text(profile, R.id.user_profile_common_level));
        assertEquals("Level 3", text(profile, R.id.user_profile_common_max_level));
        assertEquals("7", text(profile, R.id.user_profile_common_rating));

        // Each check runs right after its own click, so it sees the intent that click started: the
        // lock view leads to sign-in, and the rating button leads to the rating list.
        profile.findViewById(R.id.textViewLock).performClick();
        assertEquals(SignInActivity.class.getName(), Screens.started(profile).getComponent().getClassName());
        profile.findViewById(R.id.user_profile_common_rating_btn).performClick();
        assertEquals(GameRatingActivity.class.getName(), Screens.started(profile).getComponent().getClassName());
    }

    @Test
    public void pickedImageBecomesTheAvatarAndReachesTheServer() throws Exception {
        UserProfileActivity profile = signedInProfile();
        Application app = RuntimeEnvironment.getApplication();
        // Gives the gallery pick an activity to resolve to, alongside the camera feature flag.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, app("gallery"));

        // avatar → source dialog → gallery (after the storage permission) → scaled, saved
        Fragment header = profile.getSupportFragmentManager().findFragmentById(R.id.user_profile_common_container);
        // Option 0 is the gallery entry, which asks for WRITE_EXTERNAL_STORAGE first; here the
        // permission is granted.
        choose(profile, header, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShadowActivity.IntentForResult galleryOpened = Screens.startedForResult(profile);
        assertEquals(Intent.ACTION_PICK, galleryOpened.intent.getAction());
        // Returns a 2000×1500 JPEG from the cache dir as a file URI, the way a gallery app answers
        // a pick.
        shadowOf(profile).receiveResult(galleryOpened.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(2000, 1500))));

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Polls for up to 20 seconds, because the upload job appears only after the picked image
        // has been scaled and saved.
        Host.waitFor(() -> uploadJob(scheduler) != null, 20000);
        JobInfo job = uploadJob(scheduler);
        File avatar = new File(job.getExtras().getString(UploadJobService.FILE_PATH_KEY));
        // The saved file's name must also be stored under AVATAR_NAME_KEY in the Settings prefs.
        // The upload fragment must be gone once the job is queued.
        assertEquals(avatar.getName(), prefs(profile).getString("AVATAR_NAME_KEY", null));
        assertNull(header.getChildFragmentManager().findFragmentByTag("PhotoUploadTag"));
        BitmapFactory.Options scaled = new BitmapFactory.Options();
        scaled.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(avatar.getPath(), scaled);
        // Only the bounds are decoded. Scaling 2000×1500 down to a width of 1080 keeps the 4:3
        // ratio, so the height is 1500 × 1080 / 2000 = 810.
        assertEquals(1080, scaled.outWidth);
        assertEquals(810, scaled.outHeight);

        // the upload job sends it to the server
        UploadJobService service = Robolectric.buildService(UploadJobService.class).create().get();
        // The service is created and its onStartJob called by hand, with parameters carrying the
        // pending job's id and extras. This makes the upload run as the scheduler would run it.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null,
                null, 0, false, false, false, null, null, null));
        Host.waitFor(() -> account.avatar != null, 20000);
        // The stored avatar must have exactly the saved file's length, which shows the whole file
        // was sent.
        assertEquals(avatar.length(), account.avatar.length);
    }

    /**
     * Set by signedInProfile and polled by the gallery test for the avatar bytes the store keeps
     * for this account.
     */
    private StandInStore.Account account;

    /** A signed-in user's profile, with the game user the hub keeps after the game server's USER event. */
    private UserProfileActivity signedInProfile() throws Exception {
        // "right1" is both the new account's password and the one typed in, so sign-in succeeds
        // and the sign-in screen closes.
        account = account("right1");
        signIn(signIn(), account.email, "right1");
        User user = new User();
        user.user_id = account.id;
        user.user_name = "Ada";
        user.geo.country_code = "DE";
        user.geo.country_name = "Germany";
        user.game_level = 2.5f;
        user.knowledge_level = 3;
        user.user_rating = 7;
        // The user is set before the profile activity is built, so the header has it when the
        // activity is set up.
        GameController.getInstance().setUser(user);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The name being bound shows that the header has loaded the user.
        Host.waitFor(() -> "Ada".equals(text(profile, R.id.user_profile_common_name)), 20000);
        return profile;
    }

    @Test
    public void cameraPhotoBecomesTheAvatar() throws Exception {
        UserProfileActivity profile = signedInProfile();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Only the image-capture intent gets a target here, since this test uses only the camera
        // option.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app("camera"));

        Fragment header = profile.getSupportFragmentManager().findFragmentById(R.id.user_profile_common_container);
        // a camera permission denied for good ends the upload; the avatar can be tapped again
        choose(profile, header, 1, Manifest.permission.CAMERA, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(header.getChildFragmentManager().findFragmentByTag("PhotoUploadTag"));
        choose(profile, header, 1, Manifest.permission.CAMERA, true);
        ShadowActivity.IntentForResult camera = Screens.startedForResult(profile);
        // EXTRA_OUTPUT is a content URI from the app's file provider. Its last path segment names
        // the file under the external Pictures dir where the photo is expected.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo where the app's file provider points it
        File shot = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertEquals("ru.fenranor.lingo.fileprovider", output.getAuthority());
        try (OutputStream out = new FileOutputStream(shot)) {
            // Writes an 800×600 JPEG where the camera would, then answers RESULT_OK with no data,
            // because the photo is already at the output URI.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Host.waitFor(() -> uploadJob(scheduler) != null, 20000);
        File photo = new File(uploadJob(scheduler).getExtras().getString(UploadJobService.FILE_PATH_KEY));
        // The job must point at that same file and the file must be non-empty.
        assertEquals(shot, photo);
        assertTrue(photo.length() > 0);
    }

    /** Taps the avatar, picks an option of the source dialog and grants or denies the permission it asks. */
    private static void choose(Activity profile, Fragment header, int option, String permission, boolean grant) {
        profile.findViewById(R.id.user_profile_common_avatar).performClick();
        // Idling the main looper lets the click's fragment transactions commit before the dialog
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment upload = header.getChildFragmentManager().findFragmentByTag("PhotoUploadTag");
        // The source dialog is a child of the upload fragment, which is itself a child of the
        // header fragment.
        DialogFragment source = (DialogFragment) upload.getChildFragmentManager().findFragmentByTag(UploadDialog.TAG);
        ListView options = ((android.support.v7.app.AlertDialog) source.getDialog()).getListView();
        // Passing the row's child view, with position and id both set to option, acts as a tap on
        // that row.
        options.performItemClick(options.getChildAt(option), option, option);
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals(permission, asked.requestedPermissions[0]);
        // Granting on the application shadow makes later permission checks pass; when grant is
        // false the permission stays ungranted.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // the system's permission screen answers the request
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The answer goes back as the result of the permission request's intent, carrying the
        // requested names and one matching result code. The activity receives it as its permission
        // result.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
    }

    /**
     * Returns the first pending job whose service is UploadJobService, or null when none is
     * pending, which the waits read as "not yet".
     */
    private static JobInfo uploadJob(JobScheduler scheduler) {
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(UploadJobService.class.getName())) return job;
        }
        return null;
    }

    /**
     * A minimal ResolveInfo naming an activity in package com.example.<name>, enough for the
     * package manager to resolve the registered intent.
     */
    private static ResolveInfo app(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = name;
        return info;
    }

    /**
     * Writes a blank width×height JPEG at quality 90 to picked.jpg in the cache dir, replacing any
     * earlier one.
     */
    private static File picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
