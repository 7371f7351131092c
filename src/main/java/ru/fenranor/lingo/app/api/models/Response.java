package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * A plain answer: status 1 is accepted, 0 refused with the reason in error.
 */
public class Response {
    @Expose
    public int status;
    @Expose
    public String message;
    @Expose
    public String error;
}
