package ru.fenranor.lingo.game.game.model;

/**
 * Games played on the server today.
 */
public class TotalGames {
    public int today_games;
}
