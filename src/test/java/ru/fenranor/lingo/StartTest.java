/*
 * Checks the app's start path: the launcher screen builds the database from the bundled content,
 * schedules the reminder job, and hands the user on to onboarding until the onboarding-passed
 * preference is set, and to the game profile screen after that. It also checks that the content
 * import fails when the assets are missing. The servers are started before any test, as the
 * launcher expects them.
 */
package ru.fenranor.lingo;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource;
import ru.fenranor.lingo.remind_job.RemindStarterJobService;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.splash.source.InitDBSourceImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() throws Exception {
        Host.servers();
    }

    /** Starts the launcher screen and returns the screen it hands the user on to. */
    static String launch() {
        // setup() creates, starts and resumes the splash screen, then Host.waitFor runs the main
        // looper until the splash has started its next screen, failing after 20 seconds;
        // getNextStartedActivity takes that intent off the queue.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallBuildsTheDatabaseAndLandsOnOnboarding() {
        assertEquals(OnBoardingActivity.class.getName(), launch());
        // A non-empty playlists table shows the content import ran during the launch.
        assertTrue(DaoController.getInstance().getDaoSession().getPlaylistsDao().count() > 0);
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // get(0) expects the reminder job to be the first pending job, and throws if no job was
        // scheduled.
        assertEquals(RemindStarterJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
    }

    @Test
    public void laterRunsLandOnTheHubOnlyOnceOnboardingIsPassed() {
        // The first launch does the import; the second is a later run, which still lands on
        // onboarding because nothing has marked it passed.
        launch();
        assertEquals(OnBoardingActivity.class.getName(), launch());
        // commit() writes synchronously, so the next launch already reads the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesSettings.FILE, Context.MODE_PRIVATE)
                .edit().putBoolean(OnBoardingPassedSource.ONBOARDING_PASSED_KEY, true).commit();
        assertEquals(GameProfileActivity.class.getName(), launch());
    }

    @Test
    public void missingContentAssetIsReportedAsAnError() throws Exception {
        // An AssetManager built by reflection has no asset paths, so opening the content asset
        // throws an IOException.
        AssetManager noAssets = AssetManager.class.getDeclaredConstructor().newInstance();
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return noAssets;
            }
        };
        try {
            // toBlocking().single() rethrows the Observable's error wrapped in a RuntimeException;
            // fail() throws an AssertionError, which this catch does not take.
            new InitDBSourceImpl().provideInitDBSource(context).initDB().toBlocking().single();
            fail("the import went through without its assets");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
    }
}
