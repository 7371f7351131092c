package ru.fenranor.lingo.app.api.models

import ru.fenranor.lingo.app.api.JsonDataBase

/**
 * The whole content in one piece: the four JSON documents, and the content version (the server's
 * `latest` time; 0 for the content shipped in the assets).
 */
class FullUpdate(
        latest: Long,
        playlists: JsonDataBase.PlaylistsJson,
        slides: JsonDataBase.SlidesJson,
        words: JsonDataBase.WordsJson,
        phrases: JsonDataBase.PhrasesJson
) {
    val timestamp: Long = latest
    val playlistsJson: JsonDataBase.PlaylistsJson = playlists
    val slidesJson: JsonDataBase.SlidesJson = slides
    val wordsJson: JsonDataBase.WordsJson = words
    val phrasesJson: JsonDataBase.PhrasesJson = phrases
}
