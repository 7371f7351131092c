package ru.fenranor.lingo.game_profile

/**
 * EventBus event: the user's data changed, so views showing it reload it.
 */
class UserUpdateEvent
