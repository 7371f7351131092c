/*
 * Provides, at view scope through Dagger, a config source that fetches Firebase Remote Config,
 * parses the JSON under CONFIG_KEY into ConfigDTO with the named Gson, and returns the field
 * matching the level id. Each subscription starts a new fetch. Parsing runs only after a
 * successful fetch has been activated. A failed fetch ends the stream with its exception instead.
 */
package ru.fenranor.lingo.on_boarding_level.source

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_level.model.ConfigDTO
import rx.Emitter
import rx.Observable
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSource.Companion.CONFIG_KEY

@Module
class OnBoardingLevelsConfigSourceImpl {

    @Provides
    @ViewScope
    fun provide(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        @Named("simple_gson") gson: Gson
    ): OnBoardingLevelsConfigSource =
        object : OnBoardingLevelsConfigSource {

            override fun getGameProfileItem(levelId: String): Observable<String> =
                Observable.create<Unit>({ emitter ->
                    // Fetch the remote config and activate it before reading values
                    firebaseRemoteConfig.fetch().addOnCompleteListener { res ->
                        if (res.isSuccessful) {
                            firebaseRemoteConfig.activateFetched()
                            emitter.onNext(Unit)
                            emitter.onCompleted()
                        } else {
                            emitter.onError(res.exception)
                        }
                    }
                }, Emitter.BackpressureMode.BUFFER)
                    .concatMap {
                        // fromCallable reads and parses only at this point, after activation, and
                        // a parse exception becomes onError rather than escaping the operator.
                        Observable.fromCallable {
                            gson.fromJson(
                                firebaseRemoteConfig.getString(CONFIG_KEY),
                                ConfigDTO::class.java
                            )
                        }
                    }.map {
                        // Ids "1" to "6" pick the levels in order; any other id, empty included,
                        // falls to the last field.
                        when (levelId) {
                            "1" -> it.novice
                            "2" -> it.beginner
                            "3" -> it.intermediate
                            "4" -> it.confident
                            "5" -> it.advanced
                            "6" -> it.expert
                            else -> it.liguist
                        }
                    }
        }
}
