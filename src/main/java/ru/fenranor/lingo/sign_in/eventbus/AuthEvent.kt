/*
 * An immutable holder for one user name string, passed around as an event.
 */
package ru.fenranor.lingo.sign_in.eventbus

class AuthEvent(val userName: String)
