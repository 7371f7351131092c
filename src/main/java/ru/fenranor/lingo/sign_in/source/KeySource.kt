/*
 * Produces two related key strings together as one Pair.
 */
package ru.fenranor.lingo.sign_in.source

import kotlin.Pair

import rx.Observable

interface KeySource {
    fun getKeys(): Observable<Pair<String, String>>
}
