package ru.fenranor.lingo.game_rating.model

/**
 * Marks the title row of the tournament rating list.
 */
class RatingTournamentTitleDTO
