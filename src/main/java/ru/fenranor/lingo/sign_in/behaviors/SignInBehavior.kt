/*
 * Provider contract: set up once, start sign-in on click, receive activity results.
 */
package ru.fenranor.lingo.sign_in.behaviors

import android.content.Intent

interface SignInBehavior {

    fun onCreate()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onClick()
}
