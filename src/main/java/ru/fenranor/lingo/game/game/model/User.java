/*
 * Player model with server fields and defaults, plus NullUser accessors that turn the nullable
 * float game_level and knowledge_level into bounded display values. Nested types wrap an inviter
 * and user pair, a status reply and a token request.
 */
package ru.fenranor.lingo.game.game.model;

import android.support.annotation.Nullable;

import java.io.File;

public class User implements NullUser {
    public static final int WIN = 8;
    public static final int LOSE = 9;

    public Integer user_id = 0;
    public String game_token = "";
    public Integer user_language = 0;
    public Integer dict_language = 0;
    public Integer status = 0;
    public Geo geo = new Geo();
    public Integer user_rating = 0;
    public Integer version = 4;
    public String user_pick = "";
    public Float total_score = 0f;
    public Integer match_score = 0;
    public Integer wins;
    public Integer loose;
    public String user_name = "No Name";

    @Nullable
    public Float game_level = 1f;
    public int knowledge_level = 0;
    public int w_strike = 0;
    public int l_strike = 0;

    public File avatarFile;

    @Override
    public int getLevel() {
        // intValue truncates, so 2.9 gives level 2, and a null game_level gives level 1.
        if (game_level == null) return 1;

        return game_level.intValue();
    }

    @Override
    public int getProgress() {
        if (game_level == null) return 0;

        // The fractional part of game_level scaled to thousandths: 3.456 gives level 3 and
        // progress 456, and null gives 0.
        return Math.round((game_level - getLevel()) * 1000);
    }

    @Override
    public int getKnowledgeLevel() {
        // Values outside 0..7 are reported as 0.
        if (knowledge_level < 0 || knowledge_level > 7) return 0;

        return knowledge_level;
    }

    public static class Callback {
        public User inviter;
        public User user;
    }

    public static class CallbackStatus extends Success {
        public Status user;
    }

    public static class Status {
        public int status;
    }

    public static class Token {
        public String game_token;

        public Token(String game_token) {
            this.game_token = game_token;
        }
    }
}
