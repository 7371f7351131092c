package ru.fenranor.lingo.game.game.model;

/**
 * Where a player is.
 */
public class Geo {
    public String country_code = "";
    public String country_name = "";
}
