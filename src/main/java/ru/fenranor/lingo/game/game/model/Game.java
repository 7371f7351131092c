/*
 * Game model holding a match's id, rule index, content lists, players, timing, scores and result
 * tokens, plus a client-only online flag. normalizeUsers reorders users relative to one given
 * player. getContent, getPlaylistTitle and getRules derive display values from the loaded fields.
 * Callback and CallbackSmall wrap a full Game or a status-and-timer Small together with the
 * success_id inherited from Success.
 */
package ru.fenranor.lingo.game.game.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.model.LearnContent;

public class Game extends Success {

    public String game_id;
    public int game_rules;
    @Nullable
    public String card_modes;
    @Nullable
    public List<Word> words;
    @Nullable
    public List<Phrase> phrases;
    @Nullable
    public List<Slide> slides;

    public int status;
    @Nullable
    public List<User> users = new ArrayList<>();
    public int playlist;

    public int start_at = 0;
    public int finish_at = 0;

    public int w;
    public int l;
    @Nullable
    public String winner = null;
    @Nullable
    public String looser = null;
    // поля клиента
    transient public boolean online = true;
    @Nullable
    public List<String> playlist_title;

    public Game() {
    }

    /**
     * Rebuilds users with exactly two entries. Index 0 is the entry whose game_token matches the
     * given user, and index 1 is the first entry with a different token. If no match is found, the
     * given user and a blank User are used instead. Example: users [B, A] with A passed in become
     * [A, B].
     */
    public Game normalizeUsers(@NonNull User User) {
        List<User> users = new ArrayList<>();

        users.add(getUser(User));
        users.add(getAnotherUser(User));
        this.users = users;
        return this;
    }

    private User getUser(@NonNull User user) {
        if (users == null) return user;
        for (User u : users) {
            if (u.game_token.equals(user.game_token)) return u;
        }
        return user;
    }

    private User getAnotherUser(@NonNull User user) {
        User User = new User();

        if (this.users == null) return User;
        for (User u : this.users) {
            if (!u.game_token.equals(user.game_token))
                return u;
        }
        return User;
    }

    public boolean isWinner() {
        // Only a token equal to looser counts as a loss, so a null looser yields true for the
        // current player.
        return !GameController.getInstance().getUser().game_token.equals(looser);
    }

    @NonNull
    public LearnContent getContent() {
        // Checks slides, then words, then phrases, and the first non-empty list decides; CARDS is
        // returned when all three are null or empty.
        if (slides != null && slides.size() != 0) {
            return LearnContent.CARDS;
        } else if (words != null && words.size() != 0) {
            return LearnContent.WORDS;
        } else if (phrases != null && phrases.size() != 0) {
            return LearnContent.PHRASES;
        }
        return LearnContent.CARDS;
    }

    @NonNull
    public String getPlaylistTitle(int playlist) {
        if (playlist_title != null && playlist < playlist_title.size() && playlist >= 0)
            return playlist_title.get(playlist);
        return "";
    }

    public Rules getRules() {
        // Indexes by declaration order, not by the id field: game_rules 2 gives NO_MISTAKE, and
        // any value outside 0..3 throws ArrayIndexOutOfBoundsException.
        return Rules.values()[game_rules];
    }

    public static class Callback extends Success {
        public Game game;
    }

    public static class CallbackSmall extends Success {
        public Small game;
    }

    public static class Small {

        public int status;
        public int timer;
    }

    public enum Rules {
        SPRINT(0, R.string.sprint), BRAINSTORM(1, R.string.lesson_brainstorm),
        NO_MISTAKE(2, R.string.no_mistake), POINTS(3, R.string.points);

        private int id;
        private int name;

        Rules(int id, int name) {
            this.id = id;
            this.name = name;
        }

        public int getName() {
            return name;
        }
    }
}
