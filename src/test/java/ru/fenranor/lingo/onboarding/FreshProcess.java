package ru.fenranor.lingo.onboarding;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game.GameController;

/**
 * Each test is a new install in a new process, but Robolectric keeps the app's static singletons
 * from one test to the next in the same JVM. These put them back as a new process has them.
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    /** Before the app starts (in @BeforeClass and @After): what LingoApp.onCreate sets once. */
    public static void beforeStart() throws Exception {
        if (Looper.getMainLooper() == null) return; // no app has started in this JVM yet
        set(Picasso.class, null, "singleton", null);
        set(EventBus.class, null, "defaultInstance", null);
    }

    /** After the app has started (in @Before): the singletons that hold the old app's state. */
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
