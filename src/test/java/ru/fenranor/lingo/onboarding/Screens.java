package ru.fenranor.lingo.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Driving the app's screens in the onboarding and account tests. */
public final class Screens {
    private Screens() {
    }

    /** Starts the launcher on a fresh install and follows it to the screen it opens. */
    public static Intent launch() throws Exception {
        Host.servers();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 30000);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The onboarding the launcher opens on a fresh install. */
    public static OnBoardingActivity onboarding() throws Exception {
        Intent next = launch();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
    }

    /** The fragment on top of the onboarding container, once it is of the given class. */
    public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        Host.waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.on_boarding_content)), 20000);
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.on_boarding_content));
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent next(Activity activity) {
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next activity the given one starts for a result, waiting for it. */
    public static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 20000);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Waits for a toast with this text. */
    public static void toast(String text) {
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }
}
