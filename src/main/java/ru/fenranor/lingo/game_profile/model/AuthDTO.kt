/*
 * Immutable bundle of a user row, the no-login token, language and dictionary ids, and an update
 * flag.
 */
package ru.fenranor.lingo.game_profile.model

import ru.fenranor.lingo.app.dao.Users

class AuthDTO (val user: Users, val noLoginToken: String, val langId: Int, val dictId: Int, val isUpdated: Int)
