/*
 * Dagger module that gives a FileSource working in the app's external pictures directory, taken
 * from Context.getExternalFilesDir. Every operation runs in Observable.fromCallable, so it does
 * nothing until it is subscribed.
 */
package ru.fenranor.lingo.upload_avatar.source

import android.content.Context
import android.os.Environment
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import java.io.File

@Module
class FileSourceImpl {
    @Provides
    @ViewScope
    fun provide(context: Context): FileSource = object : FileSource {
        override fun createNewFile(): Observable<File> = Observable.fromCallable {
            val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The name comes from the current time in milliseconds, for example 1500000000000.jpg.
            val file = File(directory, "${System.currentTimeMillis()}.jpg") //it's image
            file.createNewFile()
            return@fromCallable file
        }

        override fun getFile(name: String): Observable<File> = Observable.fromCallable {
            val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // Only builds the path; the file is neither created nor checked.
            val file = File(directory, name)
            return@fromCallable file
        }

        override fun deleteFile(file: File): Observable<Unit> = Observable.fromCallable {
            // The boolean result is ignored, so Unit is emitted whether or not anything was
            // removed.
            file.delete()
            return@fromCallable
        }

    }
}
