/*
 * Wraps one Bundle so the lesson extras are written and read under the same keys. create() starts
 * an empty bundle and from() wraps one the caller already has. The put methods write into that
 * bundle in place and return the builder for chaining, and bundle() hands back the same Bundle
 * object, so later puts still change what the caller holds.
 */
package ru.fenranor.lingo.app.helpers;

import android.os.Bundle;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

/**
 * Writes and reads the lesson extras: content, scenario, playlist and brainstorm module.
 */
public class ArgsBuilder {
    private static final String CONTENT = "LEARN_CONTENT";
    private static final String SCENARIO = "SCENARIO";
    private static final String PLAYLIST = "PLAYLIST_ID";
    private static final String MODULE = "MODULE";

    private final Bundle bundle;

    private ArgsBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ArgsBuilder create() {
        return new ArgsBuilder(new Bundle());
    }

    public static ArgsBuilder from(Bundle bundle) {
        return new ArgsBuilder(bundle);
    }

    public ArgsBuilder put(LearnContent content) {
        bundle.putSerializable(CONTENT, content);
        return this;
    }

    public ArgsBuilder put(Scenarios scenario) {
        bundle.putSerializable(SCENARIO, scenario);
        return this;
    }

    public ArgsBuilder putPlaylist(long playlistId) {
        bundle.putLong(PLAYLIST, playlistId);
        return this;
    }

    public ArgsBuilder putBrainstorm(int module) {
        bundle.putInt(MODULE, module);
        return this;
    }

    public Bundle bundle() {
        return bundle;
    }

    /**
     * Null when no content was put; a value of another type stored under this key makes the cast
     * throw.
     */
    public LearnContent getContent() {
        return (LearnContent) bundle.getSerializable(CONTENT);
    }

    public Scenarios getScenario() {
        return (Scenarios) bundle.getSerializable(SCENARIO);
    }

    /** 0 when no playlist was given. */
    public long getPlaylist() {
        return bundle.getLong(PLAYLIST, 0);
    }

    /** -1 when no brainstorm module was given. */
    public int getBrainstorm() {
        return bundle.getInt(MODULE, -1);
    }
}
