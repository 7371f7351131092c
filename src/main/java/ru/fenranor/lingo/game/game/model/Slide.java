package ru.fenranor.lingo.game.game.model;

import android.support.annotation.Nullable;

import java.util.Map;

/**
 * A picture card of a game, as the game server sends it: the card id of the content database, its
 * image (a path inside the images archive) and its name and transcription keyed by language id.
 * Whatever is missing is taken from the local content database (DBIO.PlaylistData).
 */
public class Slide {
    public long id;
    @Nullable
    public String image;
    @Nullable
    public Map<Integer, String> names;
    @Nullable
    public Map<Integer, String> transcriptions;

    public Slide() {
    }
}
