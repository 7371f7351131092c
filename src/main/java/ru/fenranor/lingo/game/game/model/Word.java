package ru.fenranor.lingo.game.game.model;

import android.support.annotation.Nullable;

import java.util.Map;

/**
 * A word of a game, as the game server sends it: the word id of the content database and its text
 * and transcription keyed by language id. Whatever is missing is taken from the local content
 * database (DBIO.PlaylistData).
 */
public class Word {
    public long id;
    @Nullable
    public Map<Integer, String> names;
    @Nullable
    public Map<Integer, String> transcriptions;

    public Word() {
    }
}
