/*
 * Data holder for one lesson result of a user, stored through greenDAO; unlike the other entities
 * its key field is named id. Apart from the accessors, its only behaviour is hash, which builds a
 * signature from four of its fields.
 */
package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import ru.fenranor.lingo.Utils;

/**
 * One finished lesson of one user, kept until it is uploaded as a rate. Table LESSONS_STATS, see
 * LessonsStatsDao.
 */
@Entity
public class LessonsStats {

    /**
     * Autoincrement key; null marks an object not yet inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    private long _user;
    private long _language;
    private int content;
    private int scenario;
    private int timeStart;
    /**
     * timeStop and balls are two of the four values hash covers, so changing either after hashing
     * gives a different signature.
     */
    private int timeStop;
    private int time;
    private int balls;
    private int known;
    private int repeat;
    private int viewed;
    private int finished;
    private int uploaded;

    public LessonsStats() {
    }

    /**
     * Argument order is fixed for callers passing every column; id is null for a new record.
     */
    public LessonsStats(Long id, long _user, long _language, int content, int scenario, int timeStart, int timeStop, int time, int balls, int known, int repeat, int viewed, int finished, int uploaded) {
        this.id = id;
        this._user = _user;
        this._language = _language;
        this.content = content;
        this.scenario = scenario;
        this.timeStart = timeStart;
        this.timeStop = timeStop;
        this.time = time;
        this.balls = balls;
        this.known = known;
        this.repeat = repeat;
        this.viewed = viewed;
        this.finished = finished;
        this.uploaded = uploaded;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(int timeStart) {
        this.timeStart = timeStart;
    }

    public int getTimeStop() {
        return timeStop;
    }

    public void setTimeStop(int timeStop) {
        this.timeStop = timeStop;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getKnown() {
        return known;
    }

    public void setKnown(int known) {
        this.known = known;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getViewed() {
        return viewed;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * Signature sent with the uploaded rate (REST.rate.uploadRate), so the server can tell the
     * user, language, points and stop time were sent together.
     */
    public String hash() {
        // Joins the values in decimal with ':' and appends 'salt1' directly after timeStop, then
        // hashes the string; for _user 7, _language 2, balls 40 and timeStop 1500 the input is
        // "7:2:40:1500salt1". Fields such as content, scenario and known do not affect it, and any
        // change to this format or order changes every signature.
        return Utils.md5(_user + ":" + _language + ":" + balls + ":" + timeStop + "salt1");
    }
}
