package ru.fenranor.lingo.onboarding;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game.GameController;

/**
 * Each test is a new install in a new process, but Robolectric keeps the app's static singletons
 * from one test to the next in the same JVM. These put them back as a new process has them: as a
 * rule around each test, and by beforeStart() in @BeforeClass for what an earlier class left.
 */
public final class FreshProcess extends ExternalResource {

    @Override
    protected void before() throws Exception {
        afterStart();
    }

    @Override
    protected void after() {
        try {
            beforeStart();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Before the app starts: what LingoApp.onCreate sets once. */
    public static void beforeStart() throws Exception {
        if (Looper.getMainLooper() == null) return; // no app has started in this JVM yet
        set(Picasso.class, null, "singleton", null);
        set(EventBus.class, null, "defaultInstance", null);
    }

    /** After the app has started: the singletons that hold the old app's state. */
    public static void afterStart() throws Exception {
        Controller controller = Controller.getInstance();
        controller.setUser(null);
        set(Controller.class, controller, "settings", new SharedPreferencesSettings(LingoApp.getContext()));
        GameController.getInstance().setUser(null);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
