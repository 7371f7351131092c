/*
 * Plain greenDAO entity and Gson object for one language, with accessors only.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A language: a dictionary to learn and/or a UI language. Table LANGUAGES, see LanguagesDao.
 */
@Entity
public class Languages {

    @Id
    @Expose
    private Long _id;
    @Expose
    private String code;
    @Expose
    private String name;

    public Languages() {
    }

    public Languages(Long _id, String code, String name) {
        this._id = _id;
        this.code = code;
        this.name = name;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
