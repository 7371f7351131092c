/*
 * Holds one row of the PLAYLIST_WORDS link table: an optional id plus the playlist and word ids it
 * joins, kept in the column order PlaylistWordsDao uses.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Puts one word into one playlist. Table PLAYLIST_WORDS, see PlaylistWordsDao.
 */
@Entity
public class PlaylistWords {

    @Id(autoincrement = true)
    private Long _id;
    @Expose
    private long _playlist;
    @Expose
    private long _word;

    public PlaylistWords() {
    }

    public PlaylistWords(Long _id, long _playlist, long _word) {
        this._id = _id;
        this._playlist = _playlist;
        this._word = _word;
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

    public long get_word() {
        return _word;
    }

    public void set_word(long _word) {
        this._word = _word;
    }
}
