package ru.fenranor.lingo;

/**
 * Where the app's servers are. Every base URL the code names goes through {@link #url(String)}.
 * With the system property {@code lingo.server} set (for example {@code http://127.0.0.1:8080}),
 * the scheme, host and port of each URL are replaced by it and the path, query and fragment are
 * kept; unset or blank, every URL stays as the code gives it.
 */
public final class ServerHost {

    /** Name of the system property that points the app at another server. */
    public static final String PROPERTY = "lingo.server";

    private ServerHost() {
    }

    /** The given URL, moved to the host of {@link #PROPERTY} when that is set. */
    public static String url(String given) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty() || given == null) {
            return given;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int scheme = given.indexOf("://");
        if (scheme < 0) {
            return given;
        }
        // The authority ends at the first '/', '?' or '#' after the scheme; what follows is kept.
        int end = given.length();
        for (int i = scheme + 3; i < given.length(); i++) {
            char c = given.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        String rest = given.substring(end);
        if (rest.isEmpty()) {
            rest = "/";
        }
        return server + rest;
    }
}
