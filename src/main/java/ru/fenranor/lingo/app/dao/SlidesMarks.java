/*
 * Holds one row of the mark table as a plain bean for SlidesMarksDao, which binds its fields into
 * statements and rebuilds it from cursor rows. The all-arguments constructor takes its values in
 * column order. No field is marked for Gson exposure, so a Gson instance that skips unmarked
 * fields writes none of them. Every field except the key is a primitive and cannot be null.
 */
package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * How a user marked one item (card, word or phrase) in one scenario: Marks.getI(). Table
 * SLIDES_MARKS, see SlidesMarksDao.
 */
@Entity
public class SlidesMarks {

    @Id(autoincrement = true)
    private Long _id;
    private long _user;
    private long _language;
    private long _slide;
    /**
     * content and scenario, together with _user, _language and _slide, form a unique combination
     * in the table, so two rows cannot share all five values.
     */
    private int content;
    private int scenario;
    private int mark;
    /**
     * Held as a 32-bit int, bound through bindLong and read back with getInt; the table keeps a
     * separate index on it.
     */
    private int timestamp;

    public SlidesMarks() {
    }

    public SlidesMarks(Long _id, long _user, long _language, long _slide, int content, int scenario, int mark, int timestamp) {
        this._id = _id;
        this._user = _user;
        this._language = _language;
        this._slide = _slide;
        this.content = content;
        this.scenario = scenario;
        this.mark = mark;
        this.timestamp = timestamp;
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

    public long get_slide() {
        return _slide;
    }

    public void set_slide(long _slide) {
        this._slide = _slide;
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

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
