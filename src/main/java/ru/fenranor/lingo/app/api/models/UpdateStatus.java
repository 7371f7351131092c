package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

/**
 * Content version check: status above 0 means the backend has content newer than the version
 * asked about, and latest is that newer version.
 */
public class UpdateStatus {
    @Expose
    public int status;
    @Expose
    public long latest;
}
