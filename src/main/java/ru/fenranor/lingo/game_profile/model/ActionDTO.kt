package ru.fenranor.lingo.game_profile.model

/**
 * One entry of the actions carousel; id is one of ActionsSource's ids.
 */
class ActionDTO(val id: Int, var selected: Boolean)
