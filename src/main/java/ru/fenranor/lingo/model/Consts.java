package ru.fenranor.lingo.model;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants.
 */
public class Consts {
    /** What the Facebook login asks for. */
    public static final List<String> FACEBOOK_PERMISIONS = Arrays.asList("public_profile", "email");

    /** The dictionary a fresh install learns (language id 2). */
    public static class DefaultDictionary {
        public static final int ID = 2;
        public static final String CODE = "en";
        public static final String NAME = "English";
    }

    /** Where slide images are read from. */
    public static class Secure {
        public enum Type {
            /** An entry of the image archive, served by ZipFileHandler. */
            ZIP("zip://data/"),
            /** A file of its own, served by SecureFileHandler. */
            SECURE_FILE("secure_file://");

            private final String prefix;

            Type(String prefix) {
                this.prefix = prefix;
            }

            public Uri getUri(String imagePath) {
                return Uri.parse(prefix + imagePath);
            }
        }

        public static final Type TYPE = Type.ZIP;
    }
}
