/*
 * Provides, once per Dagger @ViewScope, a MemorizeScenariosSequenceSource whose sequences come
 * from the fixed table in Hardcode.getMemorizeScenariosSequence.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.Hardcode
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class MemorizeScenariosSequenceSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MemorizeScenariosSequenceSource = object : MemorizeScenariosSequenceSource {
        override fun getSequence(content: LearnContent): Observable<Array<Scenarios>> {
            // The lookup runs on the main thread when subscribed and its array is emitted on the
            // io scheduler.
            return Observable.fromCallable {
                Hardcode.getMemorizeScenariosSequence(content)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        }

    }

}
