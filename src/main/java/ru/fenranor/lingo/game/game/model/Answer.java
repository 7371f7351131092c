package ru.fenranor.lingo.game.game.model;

/**
 * One answered slide in a game: who answered (game_token), in which language, which slide, how
 * many wrong tries came before, and answer 1 once it was answered right.
 */
public class Answer {
    public String game_token;
    public int language_id;
    public String slide_id;
    public int wrongs;
    public int answer;

    public Answer() {
    }

    /** An answer as the server passes it on with GameServer.Event.ANSWER. */
    public static class Callback extends Success {
        public Answer game;
    }

    /** The server's verdict on an answer. */
    public static class Result {
    }
}
