/*
 * Holds one row of the PLAYLIST_PHRASES link table as a plain bean: an optional database id plus
 * the two ids it joins. PlaylistPhrasesDao reads and writes these fields in column order.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Puts one phrase into one playlist. Table PLAYLIST_PHRASES, see PlaylistPhrasesDao.
 */
@Entity
public class PlaylistPhrases {

    @Id(autoincrement = true)
    private Long _id;
    @Expose
    private long _playlist;
    @Expose
    private long _phrase;

    public PlaylistPhrases() {
    }

    public PlaylistPhrases(Long _id, long _playlist, long _phrase) {
        this._id = _id;
        this._playlist = _playlist;
        this._phrase = _phrase;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_playlist() {
        return _playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public long get_phrase() {
        return _phrase;
    }

    public void set_phrase(long _phrase) {
        this._phrase = _phrase;
    }
}
