package ru.fenranor.lingo;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.standin.StandInServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: the stand-in servers, the rows they keep, and waiting for the app's
 * background work.
 */
public final class Host {
    private Host() {
    }

    /** Starts the stand-in servers once per JVM and points the app at them. */
    public static String servers() throws Exception {
        return StandInServers.start();
    }

    /** After StandInServers.stop(), starts the stand-in servers again at the address servers() gave. */
    public static void serversBack(String url) throws Exception {
        System.setProperty("lingo.stand-in.port", url.substring(url.lastIndexOf(':') + 1));
        servers();
        System.clearProperty("lingo.stand-in.port");
    }

    /**
     * The first item of an Observable of the app's, running the main looper meanwhile (the app's
     * clients deliver on the main thread).
     */
    public static <T> T await(rx.Observable<T> observable) {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        rx.Subscription subscription = observable.first().subscribe(result::set, result::set, () -> result.compareAndSet(null, NONE));
        try {
            waitFor(() -> result.get() != null, 60000);
        } finally {
            subscription.unsubscribe();
        }
        Object value = result.get();
        if (value instanceof Throwable) {
            throw new AssertionError((Throwable) value);
        }
        @SuppressWarnings("unchecked") T item = value == NONE ? null : (T) value;
        return item;
    }

    private static final Object NONE = new Object();

    /** Runs the main looper until the condition holds, failing after the timeout. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A lesson's grade of cards in this dictionary, as the lesson upload leaves it on the server. */
    public static JsonObject grade(int dict, long playlist, int scenario, int grade, int time) {
        JsonObject row = new JsonObject();
        row.addProperty("_language", dict);
        row.addProperty("content", LearnContent.CARDS.getI());
        row.addProperty("scenario", scenario);
        row.addProperty("module", 0);
        row.addProperty("_playlist", playlist);
        row.addProperty("timestamp", time);
        row.addProperty("grade", grade);
        return row;
    }

    /** A card's mark in this dictionary, as the lesson upload leaves it on the server. */
    public static JsonObject mark(int dict, long slide, int mark, int time) {
        JsonObject row = new JsonObject();
        row.addProperty("languageId", dict);
        row.addProperty("slideId", slide);
        row.addProperty("scenario", 100);
        row.addProperty("content", LearnContent.CARDS.getI());
        row.addProperty("mark", mark);
        row.addProperty("timestamp", time);
        return row;
    }
}
