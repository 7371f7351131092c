package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * A language the backend serves, as listed by LoginService.getLangs().
 */
public class Language {
    @Expose
    public int id;
    @Expose
    public String code;
    @Expose
    public String name;
}
