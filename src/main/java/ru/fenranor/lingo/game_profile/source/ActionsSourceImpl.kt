/*
 * Provides a view-scoped ActionsSource backed by one in-memory list of ActionDTO items that all
 * three methods share. getItems emits an empty list until resetItems has run, because the list
 * starts empty. resetItems rebuilds nine items in id order with only the matching id selected, and
 * selectItem then changes the selected flags in place. Each Observable runs its body on the
 * Android main thread and delivers on the io scheduler.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.model.ActionDTO
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class ActionsSourceImpl {

    @Provides
    @ViewScope
    fun provide() : ActionsSource {
        // Because every method subscribes on the main thread, all reads and writes of items happen
        // on that one thread.
        return object : ActionsSource {

            /**
             * The one list held by this scoped instance; getItems emits a copy of it, so later
             * resets do not change an emitted list, though selections still change its items.
             */
            private val items: MutableList<ActionDTO> = mutableListOf()

            /**
             * defer takes the snapshot at each subscription, so a resubscribe sees the list as it
             * is then, not as it was when getItems was called.
             */
            override fun getItems(): Observable<List<ActionDTO>> = Observable.defer<List<ActionDTO>> {
                Observable.just(items.toList())
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())


            /**
             * Example: resetItems(2) leaves nine items, ids 0 to 8, with only GAME_ID selected. An
             * id outside 0..8 leaves none selected.
             */
            override fun resetItems(selectedId: Int): Observable<Unit> = Observable.fromCallable<Unit> {
                items.clear()
                items.add(ActionDTO(ActionsSource.RATING_ID,selectedId == ActionsSource.RATING_ID))
                items.add(ActionDTO(ActionsSource.TOURNAMENT_ID, ActionsSource.TOURNAMENT_ID == selectedId))
                items.add(ActionDTO(ActionsSource.GAME_ID, ActionsSource.GAME_ID == selectedId))
                items.add(ActionDTO(ActionsSource.LESSONS_ID, ActionsSource.LESSONS_ID == selectedId))
                items.add(ActionDTO(ActionsSource.CERTIFICATE_ID, ActionsSource.CERTIFICATE_ID == selectedId))
                items.add(ActionDTO(ActionsSource.RADIO_ID, ActionsSource.RADIO_ID == selectedId))
                items.add(ActionDTO(ActionsSource.TV_ID, ActionsSource.TV_ID == selectedId))
                items.add(ActionDTO(ActionsSource.PROFILE_ID, ActionsSource.PROFILE_ID == selectedId))
                items.add(ActionDTO(ActionsSource.INVITE_ID, ActionsSource.INVITE_ID == selectedId))
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())


            override fun selectItem(id: Int): Observable<Unit> = Observable.fromCallable {
                items.forEach {
                    // Every item is assigned, so at most one item stays selected, and an unknown
                    // id clears every selection.
                    it.selected = it.id == id
                }
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }
    }
}
