package ru.fenranor.lingo.common.analytics

/**
 * Holds the string names of analytics events, grouped into screens, game types, grades, knowledge
 * levels, reached milestones and purchase. Each name is a compile-time constant, so callers share
 * one spelling.
 */
object AnalyticsEvents {
    const val AND_LESSON_SCREEN = "and_lesson_screen"
    const val AND_GAME_SCREEN = "and_game_screen"
    const val AND_WORD_GAME = "and_word_game"
    const val AND_PHRASE_GAME = "and_phrase_game"
    const val AND_TOUR_GAME = "and_tour_game"
    const val AND_FLASH_GAME = "and_flash_game"
    const val AND_ONLINE_GAME = "and_online_game"
    const val AND_MEM_GAME = "and_mem_game"
    /**
     * AND_LEARNING and AND_NATIVE end with an underscore, unlike the other names here.
     */
    const val AND_LEARNING = "and_learning_"
    const val AND_NATIVE = "and_native_"
    const val AND_GRADE_1 = "and_grade_1"
    const val AND_GRADE_2 = "and_grade_2"
    const val AND_GRADE_3 = "and_grade_3"
    const val AND_GRADE_4 = "and_grade_4"
    const val AND_GRADE_5 = "and_grade_5"

    /**
     * The knowledge level constants share one prefix and differ only in the level word after it.
     */
    const val AND_KNOWLEDGE_LEVEL_BEGINNER = "and_knowledge_level_beginner"

    const val AND_KNOWLEDGE_LEVEL_NOVICE = "and_knowledge_level_novice"

    const val AND_KNOWLEDGE_LEVEL_INTERMEDIATE = "and_knowledge_level_intermediate"

    const val AND_KNOWLEDGE_LEVEL_CONDIFDENT = "and_knowledge_level_confident"

    const val AND_KNOWLEDGE_LEVEL_ADVANCED = "and_knowledge_level_advanced"

    const val AND_KNOWLEDGE_LEVEL_EXPERT = "and_knowledge_level_expert"

    const val AND_KNOWLEDGE_LEVEL_LINGUIST = "and_knowledge_level_linguist"

    /**
     * The reached constants differ only in their trailing number: 3, 6 or 10.
     */
    const val AND_REACHED_3 = "and_reached_3"
    const val AND_REACHED_6 = "and_reached_6"
    const val AND_REACHED_10 = "and_reached_10"

    const val AND_PURCHASE = "and_purchase"
}
