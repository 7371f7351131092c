package ru.fenranor.lingo.extras;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game.GameController;

/**
 * Every test is a new install started in a new process, with the stand-in servers running.
 * Robolectric keeps the app's static singletons from one test to the next in one JVM: these are
 * put back as a new process has them.
 */
@Config(application = ExtrasTest.NewProcess.class)
public abstract class ExtrasTest {

    @BeforeClass
    public static void servers() throws Exception {
        Host.servers();
    }

    /** After the app has started: the singletons that still hold an earlier app's state. */
    @Before
    public void newProcess() throws Exception {
        Controller.getInstance().setUser(null);
        set(Controller.class, Controller.getInstance(), "settings", new SharedPreferencesSettings(LingoApp.getContext()));
        GameController.getInstance().setUser(null);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The app, started as in a new process: without what LingoApp.onCreate sets once per process. */
    public static class NewProcess extends LingoApp {
        @Override
        public void onCreate() {
            try {
                set(Picasso.class, null, "singleton", null);
                set(EventBus.class, null, "defaultInstance", null);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }
}
