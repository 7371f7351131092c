package ru.fenranor.lingo.game.game.response;

/**
 * The current tournament: seconds until it ends, and how many tournament games the player has
 * left.
 */
public class TournamentResponse {
    public int time;
    public int games_allowed;
}
