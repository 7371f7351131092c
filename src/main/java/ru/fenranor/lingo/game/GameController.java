package ru.fenranor.lingo.game;

import android.support.annotation.Nullable;

import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.model.Config;

/**
 * The online game's state held for the whole app: the player as the game server knows it, the
 * game language, the server's config, the last result and statistic, and the tournament info.
 */
public class GameController {

    private static final GameController instance = new GameController();

    @Nullable
    private volatile User user;
    private volatile int languageId;
    private volatile Config config = new Config();
    @Nullable
    private volatile Game gameResult;
    @Nullable
    private volatile Statistic statistic;
    private volatile TournamentResponse tournamentResponse = new TournamentResponse();

    public static GameController getInstance() {
        return instance;
    }

    private GameController() {
    }

    /** Null until the game server has sent the player. */
    public User getUser() {
        return user;
    }

    public void setUser(@Nullable User user) {
        this.user = user;
    }

    /**
     * The game is played in the dictionary language; answers carry it. The UI language only
     * picks the names shown, which the screens read from the settings.
     */
    public void setLanguage(int dictId, int uiLangId) {
        this.languageId = dictId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * A null config is kept as an empty one, so lookups give their defaults. The items are
     * indexed by name here, so a config read from the server answers lookups at once.
     */
    public void setConfig(@Nullable Config config) {
        Config next = config == null ? new Config() : config;
        if (next.data == null) next.data = new java.util.HashMap<>();
        if (next.config == null) next.config = new java.util.ArrayList<>();
        next.init();
        this.config = next;
    }

    /** Null when no game has ended since the last clear. */
    public Game getGameResult() {
        return gameResult;
    }

    public void setGameResult(@Nullable Game gameResult) {
        this.gameResult = gameResult;
    }

    public void setStatistic(@Nullable Statistic statistic) {
        this.statistic = statistic;
    }

    public TournamentResponse getTournamentResponse() {
        return tournamentResponse;
    }

    /** A null response is kept as an empty one: no time and no games left. */
    public void setTournamentRespons(@Nullable TournamentResponse tournamentResponse) {
        this.tournamentResponse = tournamentResponse == null ? new TournamentResponse() : tournamentResponse;
    }
}
