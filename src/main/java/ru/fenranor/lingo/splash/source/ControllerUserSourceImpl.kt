/*
 * Dagger module that supplies a view-scoped ControllerUserSource, wrapping reads and writes of the
 * Controller singleton's user and auth state in lazy Observables. Each callable runs on the
 * Android main thread when subscribed and delivers its result on the io scheduler, so nothing is
 * read or written until a caller subscribes.
 */
package ru.fenranor.lingo.splash.source

import dagger.Provides

import ru.fenranor.lingo.app.Controller
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@dagger.Module
class ControllerUserSourceImpl {

    @Provides
    @ViewScope
    fun provideControllerUserSource() = object : ControllerUserSource {

        // Emits Unit once the assignment has run on the main thread.
        override fun setUser(user: Users) =

            Observable.fromCallable {
                Controller.getInstance().user = user
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

        // Reads the user from auth, while getDictionary and getUserId read the Controller user
        // that setUser replaces.
        override fun getUser(): Observable<Users> =
            Observable.fromCallable {
                Controller.getInstance().auth.user
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

        override fun getAuthUserId(): Observable<Int> =
            Observable.fromCallable {
                Controller.getInstance().auth.userId.toInt()
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

        override fun getDictionary(): Observable<Long> =
            Observable.fromCallable {
                Controller.getInstance().user.get_dictionary()
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

        override fun getUserId(): Observable<Long> =
            Observable.fromCallable {
                Controller.getInstance().user.id
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    }
}
