package ru.fenranor.lingo.game.game;

/**
 * What the client sends with GameServer.Event.USER to introduce itself: a signed-in user by id
 * (with name and picture), a guest by the token the server gave it before, or a new guest with
 * only its languages. is_updated is 1 when the app holds updated content.
 */
public class AuthUser {
    public int user_id = 0;
    public String game_token = "";
    public int user_language;
    public int dict_language;
    public String user_name;
    public String user_pick;
    public int is_updated;

    public AuthUser(int langId, int dictId, int isUpdated) {
        this.user_language = langId;
        this.dict_language = dictId;
        this.is_updated = isUpdated;
    }

    public AuthUser(String noLoginToken, int langId, int dictId, int isUpdated) {
        this(langId, dictId, isUpdated);
        this.game_token = noLoginToken;
    }

    public AuthUser(int userId, int langId, int dictId, String userName, String userAvatar, int isUpdated) {
        this(langId, dictId, isUpdated);
        this.user_id = userId;
        this.user_name = userName;
        this.user_pick = userAvatar;
    }
}
