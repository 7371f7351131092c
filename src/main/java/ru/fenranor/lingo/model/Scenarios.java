package ru.fenranor.lingo.model;

/**
 * Exercise kinds. Learning scenarios have i >= 0; the test, brainstorm and memorize modes are
 * negative, which the result screen uses to tell them apart.
 */
public enum Scenarios {
    TEST(-1),
    BRAINSTORM(-2),
    MEMORIZE(-3),
    FLASHCARDS(0),
    CLOSED_FLASHCARDS(1),
    TRUE_FALSE(2),
    SELECT_CARD_4_OTHER_LANG(3),
    SELECT_TRANSLATION_YOU_LANG(4),
    WRITING(5),
    LISTENING_CHOOSE(6),
    LISTENING_WRITE_THE_WORD(7);

    private final int i;

    Scenarios(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }

    public static Scenarios fromInt(int i) {
        for (Scenarios scenario : values()) {
            if (scenario.i == i) {
                return scenario;
            }
        }
        return null;
    }
}
