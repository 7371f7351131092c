/*
 * Data holder for one grade record, used both as a greenDAO entity and as a Gson JSON object. It
 * has no logic; storage and JSON code read and write it only through the constructors and
 * accessors.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A lesson grade: the percent of right answers (0-100) one user got in one scenario (and
 * brainstorm module) of one playlist, for one dictionary language. Also exchanged with the server
 * as JSON. Table GRADES, see GradesDao.
 */
@Entity
public class Grades {

    @Id(autoincrement = true)
    private Long _id;
    /**
     * Exposed to JSON like every field below, so renaming any of them changes the JSON key names
     * unless Gson is given other names.
     */
    @Expose
    private long _language;
    @Expose
    private int content;
    @Expose
    private int scenario;
    @Expose
    private int module;
    @Expose
    private long _playlist;
    @Expose
    private long _user;
    @Expose
    private int timestamp;
    @Expose
    private int uploaded;
    /**
     * The class comment puts this at 0 to 100, but the setter and constructor accept any int:
     * storing 120 keeps 120.
     */
    @Expose
    private int grade;

    /**
     * Lets Gson create an empty instance and then set fields from JSON.
     */
    public Grades() {
    }

    /**
     * Argument order matches the column order the DAO reads; the DAO passes null for _id on new
     * rows.
     */
    public Grades(Long _id, long _language, int content, int scenario, int module, long _playlist, long _user, int timestamp, int uploaded, int grade) {
        this._id = _id;
        this._language = _language;
        this.content = content;
        this.scenario = scenario;
        this.module = module;
        this._playlist = _playlist;
        this._user = _user;
        this.timestamp = timestamp;
        this.uploaded = uploaded;
        this.grade = grade;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_language() {
        return _language;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public int getScenario() {
        return scenario;
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public long get_playlist() {
        return _playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public long get_user() {
        return _user;
    }

    public void set_user(long _user) {
        this._user = _user;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
