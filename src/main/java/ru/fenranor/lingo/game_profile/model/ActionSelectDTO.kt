/*
 * Carries an id with three counters: total games, wins and losses. They come either from a User or
 * from a ready triple.
 */
package ru.fenranor.lingo.game_profile.model

import ru.fenranor.lingo.game.game.model.User

class ActionSelectDTO(var id: Int) {

    var first: Int = 0
    var second: Int = 0
    var third: Int = 0

    constructor(id: Int, user: User?): this(id) {
        // With wins 5 and loose 3, first is 8, second 5 and third 3; a null user gives all zeros.
        first = (user?.wins ?: 0) + (user?.loose ?: 0)
        second = user?.wins ?: 0
        third = user?.loose ?: 0
    }

    constructor(id: Int, data: Triple<Int, Int, Int>): this(id) {
        first = data.first
        second = data.second
        third = data.third
    }

}
