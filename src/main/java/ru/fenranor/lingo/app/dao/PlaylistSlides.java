/*
 * Holds one row of the PLAYLIST_SLIDES link table: an optional database id and the playlist and
 * slide ids it joins, read and written by PlaylistSlidesDao in column order.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Puts one card into one playlist. Table PLAYLIST_SLIDES, see PlaylistSlidesDao.
 */
@Entity
public class PlaylistSlides {

    @Id(autoincrement = true)
    private Long _id;
    @Expose
    private long _playlist;
    @Expose
    private long _slide;

    public PlaylistSlides() {
    }

    public PlaylistSlides(Long _id, long _playlist, long _slide) {
        this._id = _id;
        this._playlist = _playlist;
        this._slide = _slide;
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

    public long get_slide() {
        return _slide;
    }

    public void set_slide(long _slide) {
        this._slide = _slide;
    }
}
