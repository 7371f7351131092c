package ru.fenranor.lingo.model;

/**
 * The three kinds of dictionary content. The order matters: screens index values() by the
 * content id they pass around, so the ordinal equals i.
 */
public enum LearnContent {
    CARDS(0),
    WORDS(1),
    PHRASES(2);

    private final int i;

    LearnContent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
