/*
 * Tells whether a user is present and whether to play online; online defaults to false.
 */
package ru.fenranor.lingo.game_profile.model

class PlayDTO(val userPresent: Boolean, val online: Boolean = false)
