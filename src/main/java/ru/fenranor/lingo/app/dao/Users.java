package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A local user row. The key is the server's user id; -1 is the anonymous user. Table USERS, see
 * UsersDao.
 */
@Entity
public class Users {

    @Id
    private Long id;
    private String email;
    private long _dictionary;

    public Users() {
    }

    public Users(Long id, String email, long _dictionary) {
        this.id = id;
        this.email = email;
        this._dictionary = _dictionary;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long get_dictionary() {
        return _dictionary;
    }

    public void set_dictionary(long _dictionary) {
        this._dictionary = _dictionary;
    }
}
