package ru.fenranor.lingo.game_rating.model

/**
 * Marks the title row of the common rating list.
 */
class RatingCommonTitleDTO
