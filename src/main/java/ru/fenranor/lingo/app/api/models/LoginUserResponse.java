package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * The backend's answer to every account call. status 1 is success; on 0, error says why.
 */
public class LoginUserResponse {
    @Expose
    public Body response;

    public static class Body {
        @Expose
        public int status;
        @Expose
        public String message;
        @Expose
        public String error;
        @Expose
        public int user_id;
        @Expose
        public User user;
    }

    public static class User {
        @Expose
        public int user_id;
        @Expose
        public String nick;
        @Expose
        public String email;
        @Expose
        public String userpic;
    }
}
