package ru.fenranor.lingo.common.model

/**
 * The user whose premium status is checked: the server user id, -1 for the anonymous user.
 */
class PremiumUserDTO(val userId: Long)
