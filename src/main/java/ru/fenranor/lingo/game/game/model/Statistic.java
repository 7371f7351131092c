package ru.fenranor.lingo.game.game.model;

/**
 * How busy the game server is, sent with GameServer.Event.STATISTIC.
 */
public class Statistic {
    public int users_online;
    public int games_online;
}
