/*
 * Dagger module that provides a view-scoped UnpackZipSource, which delegates to
 * Utils.unpackZipFromAssets with the injected Context.
 */
package ru.fenranor.lingo.splash.source

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class UnpackZipSourceImpl {

    @Provides
    @ViewScope
    fun provideUnpackZipSource(context: Context): UnpackZipSource {
        return object : UnpackZipSource {

            override fun unpackZip(): Observable<Unit>
                    = Observable
                    .fromCallable {
                        Utils.unpackZipFromAssets(context)
                    }
        }
    }
}
