package ru.fenranor.lingo;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import ru.fenranor.lingo.standin.StandInServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: the stand-in servers and waiting for the app's background work.
 */
public final class Host {
    private Host() {
    }

    /** Starts the stand-in servers once per JVM and points the app at them. */
    public static String servers() throws Exception {
        return StandInServers.start();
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
}
