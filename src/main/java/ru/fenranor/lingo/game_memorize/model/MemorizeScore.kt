package ru.fenranor.lingo.game_memorize.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.SharedPreferencesSettings

/**
 * Result of one memorize game: timestamp in Unix seconds, content the LearnContent index.
 */
data class MemorizeScore(
        @SerializedName("user_id") val userId: Long,
        @SerializedName("wrongs") val wrongs: Int,
        @SerializedName("score") val score: Int,
        @SerializedName("timestamp") val timestamp: Int,
        @SerializedName("content") val content: Int) {

    /**
     * A score waiting to be posted to the game server (as this object's JSON). Requests are kept
     * in the app's preferences until remove() is called after a successful post, so they survive
     * restarts and failed uploads.
     */
    data class Request(
            @SerializedName("user_id") val userId: Long,
            @SerializedName("dict_id") val dictId: Int,
            @SerializedName("game_token") val gameToken: String,
            @SerializedName("score") val score: MemorizeScore) {

        /** Adds this request to the stored queue. */
        fun save() {
            synchronized(LOCK) {
                write(read() + this)
            }
        }

        /** Removes one stored request equal to this one; nothing happens when none is stored. */
        fun remove() {
            synchronized(LOCK) {
                val requests = read().toMutableList()
                if (requests.remove(this)) {
                    write(requests)
                }
            }
        }

        companion object {
            private const val KEY = "MEMORIZE_SCORE_REQUESTS"
            private val LOCK = Any()
            private val gson = Gson()
            private val listType = object : TypeToken<List<Request>>() {}.type

            /** Every stored request, oldest first. */
            @JvmStatic
            fun restoreAll(): List<Request> = synchronized(LOCK) { read() }

            private fun preferences() =
                    LingoApp.getContext().getSharedPreferences(SharedPreferencesSettings.FILE, Context.MODE_PRIVATE)

            private fun read(): List<Request> {
                val json = preferences().getString(KEY, null) ?: return emptyList()
                return gson.fromJson<List<Request>>(json, listType) ?: emptyList()
            }

            private fun write(requests: List<Request>) {
                preferences().edit().putString(KEY, gson.toJson(requests)).commit()
            }
        }
    }
}
