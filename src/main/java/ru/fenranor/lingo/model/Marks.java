package ru.fenranor.lingo.model;

/**
 * How the user marked a slide. The int code is what the slides_marks table and the sync store.
 */
public enum Marks {
    NEED_TO_REPEAT(1),
    I_KNOW(2);

    private final int i;

    Marks(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }

    public static Marks fromInt(int i) {
        for (Marks mark : values()) {
            if (mark.i == i) {
                return mark;
            }
        }
        return null;
    }
}
