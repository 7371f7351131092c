/*
 * Binds ClearImageCacheSource to Glide, chaining disk and memory clearing into one Observable.
 */
package ru.fenranor.lingo.splash.source

import android.app.Application
import android.content.Context
import com.bumptech.glide.Glide
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class ClearImageCacheSourceGlideImpl {
    @Provides
    @ViewScope
    fun provide(application: Application, context: Context): ClearImageCacheSource {
        return object : ClearImageCacheSource {
            // Disk cache is cleared first, then the memory cache on the main thread
            override fun clearImageCache(): Observable<Unit>
                    = Observable.fromCallable {
                // Glide requires disk clearing off the main thread. fromCallable runs on the
                // subscribing thread, so callers must subscribe on a background scheduler.
                Glide.get(application.applicationContext).clearDiskCache()
            }.observeOn(AndroidSchedulers.mainThread()).concatMap {
                Observable.fromCallable {
                    Glide.get(context).clearMemory()
                }
            }.observeOn(Schedulers.io())
        }
    }
}
