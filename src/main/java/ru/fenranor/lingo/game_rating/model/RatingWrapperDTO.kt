/*
 * Wraps one list row, and the adapter takes the first non-null field as the row's kind.
 */
package ru.fenranor.lingo.game_rating.model

class RatingWrapperDTO(
    val commonTitleItem: RatingCommonTitleDTO? = null,
    val commonItem: RatingCommonDTO? = null,
    val tournamentTitleItem: RatingTournamentTitleDTO? = null,
    val tournamentItem: RatingTournamentDTO? = null
)
