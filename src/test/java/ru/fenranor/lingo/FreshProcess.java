package ru.fenranor.lingo;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game.GameController;

/**
 * The host's part between tests (robolectric.properties makes it every test's application): each
 * test starts the app as a new process does, with the stand-in servers running. Robolectric keeps
 * the app's static singletons from one test to the next in one JVM, so what LingoApp.onCreate sets
 * once per process is dropped before it runs, and the singletons that hold an earlier app's state
 * are put back as a new process has them after it.
 */
public class FreshProcess extends LingoApp {

    @Override
    public void onCreate() {
        try {
            Host.servers();
            set(Picasso.class, null, "singleton", null);
            set(EventBus.class, null, "defaultInstance", null);
            super.onCreate();
            Controller.getInstance().setUser(null);
            set(Controller.class, Controller.getInstance(), "settings", new SharedPreferencesSettings(this));
            GameController.getInstance().setUser(null);
            Screens.onClock(false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
