package ru.fenranor.lingo.app.adapters;

import ru.fenranor.lingo.model.GradesEnum;

/**
 * One row of a category or playlist list, as DBIO.slide builds it for the user's dictionary and UI
 * language.
 */
public class GroupInfo {
    public int id;
    /** The name in the UI language. */
    public String name;
    /** The image, as a uri string for Picasso. */
    public String path;
    /** Percent of the lessons passed with an A or better. */
    public int progress;
    /** The test grade; NO when there is none. */
    public GradesEnum grade = GradesEnum.NO;
    /** The last game on this playlist: 1 won, -1 lost, 0 none. */
    public int gameStatus;
    /** Set by the categories screen when not every playlist is available in the UI language. */
    public boolean needsUpdate;
    /** The lesson config marks it "paid" (MoneyEngine.premiumCheck decides what that means). */
    public boolean paid;
}
