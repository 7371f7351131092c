package ru.fenranor.lingo.app.api.server;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The body of load_sync: every slide mark the server keeps for the user.
 */
public class SyncResponse {
    @Expose
    public List<Sync> data;
}
