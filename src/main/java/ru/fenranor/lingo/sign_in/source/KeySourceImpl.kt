/*
 * A Dagger module that binds KeySource to an object generating a random key and its md5 digest.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides

import java.security.SecureRandom

import kotlin.Pair

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class KeySourceImpl {

    @Provides
    @ViewScope
    fun provideKeySource(): KeySource =
            object : KeySource {
                override fun getKeys(): Observable<Pair<String, String>> {
                    // random key paired with its salted md5 signature
                    return Observable.fromCallable {
                        // nextInt can be negative, so the key may begin with a minus sign, for
                        // example "-42".
                        val rndKey = SecureRandom().nextInt().toString()
                        val md5Key = Utils.md5(rndKey + "<API_SALT_PLACEHOLDER>")
                        // The order matters: first is rndKey and second is md5Key.
                        Pair(rndKey, md5Key)
                    }
                }
            }
}
