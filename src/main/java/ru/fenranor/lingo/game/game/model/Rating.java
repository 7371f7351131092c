package ru.fenranor.lingo.game.game.model;

import java.util.List;

/**
 * One row of a rating table.
 */
public class Rating {
    public int position;
    public String name;
    public int wins;
    public int fails;
    public int points;
    /** Country code of the player, for the flag. */
    public String flag;

    /** The common rating, one table per period. */
    public static class Best {
        public List<Rating> day;
        public List<Rating> week;
        public List<Rating> month;
        public List<Rating> total;
    }

    /** The tournament table, one per tournament period. */
    public static class Tournament {
        public List<Rating> this_week;
        public List<Rating> prev_week;
        public List<Rating> month;
        public List<Rating> season;
    }
}
