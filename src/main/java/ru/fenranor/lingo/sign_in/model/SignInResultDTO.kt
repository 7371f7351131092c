/*
 * Holds a status code, an optional message and a mutable name. The no-argument form means
 * STATUS_OK with a null message.
 */
package ru.fenranor.lingo.sign_in.model

class SignInResultDTO(status: Int, message: String?) {
    var name: String = ""

    val status: Int = status
    val message: String? = message

    constructor() : this(STATUS_OK, null)

    constructor(name: String) : this() {
        this.name = name
    }

    companion object {
        const val STATUS_OK = 1
        const val STATUS_ERROR = 2
    }
}
