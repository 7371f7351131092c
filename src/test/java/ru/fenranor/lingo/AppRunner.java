/*
 * Drives the app inside Robolectric. It builds the launcher activity through its lifecycle, then
 * for a set time keeps draining the main looper. Whenever the current activity has started another
 * one with an explicit component, it builds that one the same way and follows it. When the time
 * runs out, the last activity's view tree is walked for visible text and drawn into a PNG.
 */
package ru.fenranor.lingo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import ru.fenranor.lingo.splash.SplashScreenActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the host's part only. Starts the stand-in servers, starts the
 * launcher activity, follows the screens the app itself opens, then prints the screen showing
 * and its visible texts and saves a screenshot (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in servers at " + Host.servers());
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        System.out.println("screen: " + activity.getClass().getName());
        // run.seconds is a system property in seconds; when it is unset it is 20, so end is 20,000
        // ms from now.
        long end = System.currentTimeMillis() + Long.getLong("run.seconds", 20) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the current activity's started intents are checked; an intent with no
            // component, such as an implicit one, is skipped and the loop stays on the current
            // screen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("screen: " + activity.getClass().getName());
            }
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("showing " + activity.getClass().getName() + ", texts:");
        printTexts(root);
        // createBitmap rejects zero sizes, so a root that was never laid out still gives a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so its children are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
