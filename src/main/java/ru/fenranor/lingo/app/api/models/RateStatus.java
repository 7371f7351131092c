package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Lesson points: a user's total and place for a period, or the best list.
 */
public class RateStatus {
    @Expose
    public int status;
    @Expose
    public int rate;
    @Expose
    public int position;
    @Expose
    public List<Item> best;

    public static class Item {
        @Expose
        public int position;
        @Expose
        public long user_id;
        @Expose
        public String nick;
        @Expose
        public int rate;
    }
}
