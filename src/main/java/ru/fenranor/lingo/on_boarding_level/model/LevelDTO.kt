/*
 * Copies id and selected from the entity once, at construction.
 */
package ru.fenranor.lingo.on_boarding_level.model

class LevelDTO(
        var title: String,
        entity: LevelEntity
) {
    var id = entity.id
    var selected = entity.selected
}
