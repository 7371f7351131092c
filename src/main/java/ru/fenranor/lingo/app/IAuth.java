package ru.fenranor.lingo.app;

/**
 * The signed-in user, as the app sees it.
 */
public interface IAuth<T> {
    boolean isLoggedIn();

    long getUserId();

    boolean isRegistered();

    T getByServerID(long serverId);

    T getUser(long userId);

    T getUser();

    String hash(T user);
}
