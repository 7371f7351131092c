/*
 * Plain row holder for one FAST_PLAYLISTS record with no logic of its own. FastPlaylistsDao
 * creates it from cursor rows through the full constructor and reads the getters back when binding
 * statements.
 */
package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Flat list of the playlists whose every item is translated into _language, per content type;
 * android is "free" or "paid". Table FAST_PLAYLISTS, see FastPlaylistsDao.
 */
@Entity
public class FastPlaylists {

    /**
     * Null until inserted; afterwards it holds the row id SQLite assigned, which the DAO copies
     * in.
     */
    @Id(autoincrement = true)
    private Long _id;
    private int _content;
    /**
     * Together with _content and _category it forms the table's three-column index, in that order
     * after _content.
     */
    private long _language;
    private long _category;
    /**
     * Indexed on its own, so lookups by playlist do not need the content, language and category
     * values.
     */
    private long _playlist;
    private String android;

    public FastPlaylists() {
    }

    public FastPlaylists(Long _id, int _content, long _language, long _category, long _playlist, String android) {
        this._id = _id;
        this._content = _content;
        this._language = _language;
        this._category = _category;
        this._playlist = _playlist;
        this.android = android;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int get_content() {
        return _content;
    }

    public void set_content(int _content) {
        this._content = _content;
    }

    public long get_language() {
        return _language;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public long get_category() {
        return _category;
    }

    public void set_category(long _category) {
        this._category = _category;
    }

    public long get_playlist() {
        return _playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
