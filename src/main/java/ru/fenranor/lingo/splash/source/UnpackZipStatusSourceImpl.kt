/*
 * Dagger module that provides a view-scoped UnpackZipStatusSource, which tracks in preferences the
 * images archive version that was last unpacked. isUnpackNeeded compares the stored version with
 * 3, and setUnpackDone stores 3. Calling setUnpackDone after an unpack therefore makes later
 * checks return false.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import ru.fenranor.lingo.splash.source.UnpackZipStatusSource.Companion.IMAGES_ZIP_VERSION_KEY
import ru.fenranor.lingo.splash.source.UnpackZipStatusSource.Companion.DEFAULT_IMAGES_ZIP_VERSION

@Module
class UnpackZipStatusSourceImpl {

    @Provides
    @ViewScope
    fun provideUnpackZipSource(preferencesClient: PreferencesClient): UnpackZipStatusSource {
        return object : UnpackZipStatusSource {
            // 3 is the version of the images archive bundled in assets
            override fun isUnpackNeeded(): Observable<Boolean>
                    = preferencesClient.get(IMAGES_ZIP_VERSION_KEY, DEFAULT_IMAGES_ZIP_VERSION)
                    .map { t -> t != 3 }

            /**
             * Writes the same constant that isUnpackNeeded compares against, so the two numbers
             * must change together.
             */
            override fun setUnpackDone(): Observable<Unit>
                    = preferencesClient.put(IMAGES_ZIP_VERSION_KEY, 3)
        }
    }

}
