/*
 * Holds one tournament banner record, and file is the string parsed into its image URI.
 */
package ru.fenranor.lingo.game_tournament.model

class TournamentBannerDTO {
    var id = 0
    var visibility = 1
    var name: String = ""
    var file: String = ""
    var updated: String = ""
}
