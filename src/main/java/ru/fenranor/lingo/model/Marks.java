package ru.fenranor.lingo.model;

/**
 * How the user marked a slide. The int code is what the slides_marks table and the sync store;
 * 0 stands for no mark.
 */
public enum Marks {
    I_KNOW(1),
    NEED_TO_REPEAT(2);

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
