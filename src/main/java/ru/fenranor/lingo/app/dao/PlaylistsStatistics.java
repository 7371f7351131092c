/*
 * Holds one PLAYLISTS_STATISTICS row as a bean whose constructor arguments and fields follow the
 * table's column order 0 to 7. PlaylistsStatisticsDao's unique index allows at most one row per
 * user, language and playlist; _content is not part of that index. None of the fields carries
 * @Expose, unlike the link beans, so Gson set to require the annotation writes none of them.
 */
package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user's progress (percent), test grade and last game result (1 won, -1 lost, 0 none) in one
 * playlist, per dictionary language. Table PLAYLISTS_STATISTICS, see PlaylistsStatisticsDao.
 */
@Entity
public class PlaylistsStatistics {

    /**
     * Null before insert; the DAO then stores the SQLite row id here.
     */
    @Id(autoincrement = true)
    private Long _id;
    private long _user;
    private long _language;
    /**
     * An int, unlike the long id fields; the DAO binds it with bindLong and reads it back with
     * getInt.
     */
    private int _content;
    private long _playlist;
    /**
     * Stored as given: no setter checks the percent range or the game status values, so callers
     * must keep them valid.
     */
    private int progress;
    private int grade;
    private int gameStatus;

    public PlaylistsStatistics() {
    }

    /**
     * Argument order matches column ordinals 0 to 7, which PlaylistsStatisticsDao.readEntity
     * relies on when it calls this.
     */
    public PlaylistsStatistics(Long _id, long _user, long _language, int _content, long _playlist, int progress, int grade, int gameStatus) {
        this._id = _id;
        this._user = _user;
        this._language = _language;
        this._content = _content;
        this._playlist = _playlist;
        this.progress = progress;
        this.grade = grade;
        this.gameStatus = gameStatus;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_user() {
        return _user;
    }

    public void set_user(long _user) {
        this._user = _user;
    }

    public long get_language() {
        return _language;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public int get_content() {
        return _content;
    }

    public void set_content(int _content) {
        this._content = _content;
    }

    public long get_playlist() {
        return _playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }
}
