package ru.fenranor.lingo.on_boarding_level.model

/**
 * Both fields are mutable; LevelDTO reads them only when it is constructed.
 */
class LevelEntity(
        var id: String,
        var selected: Boolean
)
