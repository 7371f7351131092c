package ru.fenranor.lingo.app.api;

import com.google.gson.annotations.Expose;

import java.util.List;

import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.CategoriesTranslations;
import ru.fenranor.lingo.app.dao.Languages;
import ru.fenranor.lingo.app.dao.PlaylistPhrases;
import ru.fenranor.lingo.app.dao.PlaylistSlides;
import ru.fenranor.lingo.app.dao.PlaylistWords;
import ru.fenranor.lingo.app.dao.Playlists;
import ru.fenranor.lingo.app.dao.PlaylistsTranslations;
import ru.fenranor.lingo.app.dao.Phrases;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesTranslations;
import ru.fenranor.lingo.app.dao.PhrasesPlaylists;
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsTranslations;
import ru.fenranor.lingo.app.dao.PhrasesTranslations;
import ru.fenranor.lingo.app.dao.Slides;
import ru.fenranor.lingo.app.dao.SlidesTranslations;
import ru.fenranor.lingo.app.dao.Words;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.dao.WordsCategoriesTranslations;
import ru.fenranor.lingo.app.dao.WordsPlaylists;
import ru.fenranor.lingo.app.dao.WordsPlaylistsTranslations;
import ru.fenranor.lingo.app.dao.WordsTranslations;

/**
 * The content as JSON: the assets playlists2.json, slides.json, words.json and phrases.json, and
 * the same four documents from the content-update server. Each key holds the rows of one table,
 * and each row's keys are the entity's field names:
 * <pre>
 * playlists2.json
 *   languages:            [{"_id": 1, "code": "ru", "name": "Русский"}]
 *   categories:           [{"_id": 1, "image": "categories/1.png"}]        (picture cards)
 *   categories_translations: [{"_category": 1, "_language": 1, "name": "Animals"}]
 *   playlists:            [{"_id": 101, "_cat": 1, "image": "playlists/101.png"}]
 *   playlists_translations:  [{"_playlist": 101, "_language": 1, "name": "Pets"}]
 *   playlists_slides:     [{"_playlist": 101, "_slide": 1}]
 *   words_categories, words_categories_translations, words_playlists,
 *   words_playlists_translations, playlists_words ({"_playlist", "_word"}): the same for words
 *   phrases_categories, ..., playlists_phrases ({"_playlist", "_phrase"}): the same for phrases
 * slides.json
 *   slides:               [{"_id": 1, "image": "cards/1.png"}]
 *   slides_translations:  [{"_slide": 1, "_language": 2, "name": "cat", "transcription": "kæt"}]
 * words.json
 *   words:                [{"_id": 1}]
 *   words_translations:   [{"_word": 1, "_language": 2, "name": "apple", "transcription": "ˈæpl"}]
 * phrases.json
 *   phrases:              [{"_id": 1}]
 *   phrases_translations: [{"_phrase": 1, "_language": 2, "name": "Good morning!"}]
 * </pre>
 * Images are paths inside the images archive (Consts.Secure.TYPE.getUri). Playlist ids are unique
 * across the three content types, since a game result names only the playlist.
 */
public class JsonDataBase {

    public static class PlaylistsJson {
        @Expose
        public List<Languages> languages;

        @Expose
        public List<Categories> categories;
        @Expose
        public List<CategoriesTranslations> categories_translations;
        @Expose
        public List<Playlists> playlists;
        @Expose
        public List<PlaylistsTranslations> playlists_translations;
        @Expose
        public List<PlaylistSlides> playlists_slides;

        @Expose
        public List<WordsCategories> words_categories;
        @Expose
        public List<WordsCategoriesTranslations> words_categories_translations;
        @Expose
        public List<WordsPlaylists> words_playlists;
        @Expose
        public List<WordsPlaylistsTranslations> words_playlists_translations;
        @Expose
        public List<PlaylistWords> playlists_words;

        @Expose
        public List<PhrasesCategories> phrases_categories;
        @Expose
        public List<PhrasesCategoriesTranslations> phrases_categories_translations;
        @Expose
        public List<PhrasesPlaylists> phrases_playlists;
        @Expose
        public List<PhrasesPlaylistsTranslations> phrases_playlists_translations;
        @Expose
        public List<PlaylistPhrases> playlists_phrases;
    }

    public static class SlidesJson {
        @Expose
        public List<Slides> slides;
        @Expose
        public List<SlidesTranslations> slides_translations;
    }

    public static class WordsJson {
        @Expose
        public List<Words> words;
        @Expose
        public List<WordsTranslations> words_translations;
    }

    public static class PhrasesJson {
        @Expose
        public List<Phrases> phrases;
        @Expose
        public List<PhrasesTranslations> phrases_translations;
    }
}
