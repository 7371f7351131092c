package ru.fenranor.lingo.game.game.model;

import android.support.annotation.Nullable;

import java.util.Map;

/**
 * A phrase of a game, as the game server sends it: the phrase id of the content database and its
 * text keyed by language id. Whatever is missing is taken from the local content database
 * (DBIO.PlaylistData).
 */
public class Phrase {
    public long id;
    @Nullable
    public Map<Integer, String> names;

    public Phrase() {
    }
}
