package ru.fenranor.lingo.on_boarding_level.model

/**
 * Both fields are mutable; LevelDTO reads them only when it is constructed. The level given
 * hasTooltip starts out selected.
 */
class LevelEntity(
        var id: String,
        hasTooltip: Boolean
) {
    var selected = hasTooltip
}
