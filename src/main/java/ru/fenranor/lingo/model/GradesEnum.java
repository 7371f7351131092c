package ru.fenranor.lingo.model;

import ru.fenranor.lingo.R;

/**
 * Lesson grades. A grade is stored as the percent of right answers (0-100); NO stands for a
 * lesson not taken yet. Each grade has an icon per grading system: Russian (dictionary 1),
 * German (dictionary 4) and American (any other).
 */
public enum GradesEnum {
    A_PLUS(97, R.drawable.grade_ru_a_plus, R.drawable.grade_de_a_plus, R.drawable.grade_us_a_plus),
    A(90, R.drawable.grade_ru_a, R.drawable.grade_de_a, R.drawable.grade_us_a),
    B_PLUS(85, R.drawable.grade_ru_b_plus, R.drawable.grade_de_b_plus, R.drawable.grade_us_b_plus),
    B(75, R.drawable.grade_ru_b, R.drawable.grade_de_b, R.drawable.grade_us_b),
    C(60, R.drawable.grade_ru_c, R.drawable.grade_de_c, R.drawable.grade_us_c),
    D(40, R.drawable.grade_ru_d, R.drawable.grade_de_d, R.drawable.grade_us_d),
    F(0, R.drawable.grade_ru_f, R.drawable.grade_de_f, R.drawable.grade_us_f),
    NO(-1, R.drawable.grade_no, R.drawable.grade_no, R.drawable.grade_no);

    private final int floor;
    public final int icon_russian;
    public final int icon_german;
    public final int icon_american;

    GradesEnum(int floor, int iconRussian, int iconGerman, int iconAmerican) {
        this.floor = floor;
        this.icon_russian = iconRussian;
        this.icon_german = iconGerman;
        this.icon_american = iconAmerican;
    }

    /** The lowest percent that earns this grade. */
    public int toIntFloor() {
        return floor;
    }

    public static GradesEnum fromInt(int percent) {
        for (GradesEnum grade : values()) {
            if (percent >= grade.floor) {
                return grade;
            }
        }
        return NO;
    }

    public int getImage(long dictId) {
        if (dictId == 1) {
            return icon_russian;
        }
        if (dictId == 4) {
            return icon_german;
        }
        return icon_american;
    }
}
