/*
 * Holds the selected index, the action items and three counters: total games, wins and losses.
 * These are built from a triple or from a User.
 */
package ru.fenranor.lingo.game_profile.model

import ru.fenranor.lingo.game.game.model.User

class ActionsDTO {

    var selected: Int = 0

    var items: List<ActionDTO> = emptyList()

    var first: Int = 0
    var second: Int = 0
    var third: Int = 0

    constructor(selected: Int, items: List<ActionDTO>, data: Triple<Int, Int, Int>) {
        this.selected = selected
        this.items = items
        first = data.first
        second = data.second
        third = data.third
    }

    constructor(selected: Int, items: List<ActionDTO>, user: User?) {
        this.selected = selected
        this.items = items
        // A null user or missing counts fall back to 0, so wins 2 and loose 1 give first 3, and
        // null gives 0.
        first = (user?.wins ?: 0) + (user?.loose ?: 0)
        second = user?.wins ?: 0
        third = user?.loose ?: 0
    }

}
