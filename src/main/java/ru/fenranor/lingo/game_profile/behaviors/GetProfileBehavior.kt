package ru.fenranor.lingo.game_profile.behaviors

/**
 * Reads the signed-in social network profile and reports it to the listener given to the
 * implementation.
 */
interface GetProfileBehavior {
    fun getProfile()
}
