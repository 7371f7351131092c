/*
 * Provides, through a Dagger module, a view-scoped TTSRepository that caches speech audio files in
 * the system temp directory. getFile zips a computed file name with the temp directory. It then
 * emits the existing file, or builds a URL for the content type and downloads the file. The file
 * name also depends on the stored last update time.
 */
package ru.fenranor.lingo.common.source.tts

import java.io.File

import dagger.Module
import dagger.Provides

import org.apache.commons.io.FileUtils

import ru.fenranor.lingo.ServerHost
import ru.fenranor.lingo.app.Controller
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class TTSRepositoryImpl {

    @Provides
    @ViewScope
    fun provide(): TTSRepository {
        return object : TTSRepository {

            override fun getFile(slideId: Long, langCode: String, content: LearnContent): Observable<File> {
                // The lambda's parameter names are misleading: the first value is the file name
                // and the second is the temp directory, so pair.first is the name and pair.second
                // the directory.
                val observable = Observable.zip(
                        getFileName(slideId, langCode, content),
                        getTempDir(),
                        { dir, dirPath -> Pair(dir, dirPath) }
                )

                return observable.flatMap { pair ->
                    val file = File(pair.second, pair.first)
                    // A file already at that path is emitted as is, with no network call and no
                    // freshness check.
                    if (file.exists()) {
                        Observable.just(file)
                    } else {
                        // The download gets the same directory and name that the existence check
                        // used.
                        getUrl(slideId, langCode, content)
                                .flatMap { REST.getInstance().update.downloadFile(it, pair.second, pair.first) }
                    }
                }
            }

            private fun getUrl(slideId: Long, langCode: String, content: LearnContent): Observable<String> {
                return Observable.fromCallable {
                    var url = when (content) {
                        LearnContent.PHRASES -> ServerHost.url("https://api.voice-host.example/voice/?phrase_id=$slideId&lang=$langCode&full=1")
                        LearnContent.CARDS -> ServerHost.url("https://api.voice-host.example/voice/?slide_id=$slideId&lang=$langCode&full=1")
                        else -> ServerHost.url("https://api.voice-host.example/voice/?word_id=$slideId&lang=$langCode&full=1")
                    }
                    // Only spaces are percent-encoded; any other character in langCode passes into
                    // the URL unchanged.
                    return@fromCallable url.replace(" ", "%20")
                }
            }

            private fun getFileName(slideId: Long, langCode: String, content: LearnContent): Observable<String> {
                return Observable.fromCallable {
                    val text = StringBuilder()

                    text.append(langCode)

                    when (content) {
                        LearnContent.PHRASES -> text.append("_p_")
                        LearnContent.CARDS -> text.append("_c_")
                        else -> text.append("_w_")
                    }

                    // For example, langCode "en", PHRASES, slideId 42 and a late enough update
                    // time give "en_p_42_f1_.tts"; with an earlier time the suffix is empty,
                    // giving "en_p_42.tts".
                    text.append(slideId)
                            .append(getSuffix())
                            .append(".tts")
                            .toString()
                }
            }

            private fun getTempDir(): Observable<File> {
                return Observable.fromCallable {
                    File(FileUtils.getTempDirectoryPath())
                }
            }

            // Data updated at or after this Unix time (seconds) gets a separate file name suffix
            private fun getSuffix(): String {
                val settings = Controller.getInstance().settings
                // Because the suffix is part of the name, crossing this threshold stops earlier
                // cached files from matching, so they are fetched again.
                return when (settings.lastUpdateTime >= 1523836800) {
                    true -> "_f1_"
                    else -> ""
                }
            }
        }
    }
}
