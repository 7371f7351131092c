package ru.fenranor.lingo.game.game.model;

/**
 * What a player shows whether or not one is there.
 */
public interface NullUser {
    int getLevel();

    int getProgress();

    int getKnowledgeLevel();
}
