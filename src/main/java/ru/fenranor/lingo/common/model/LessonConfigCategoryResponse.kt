/*
 * Gson model of one category: the JSON key "_id" fills id, and playlists hold nested playlist
 * models.
 */
package ru.fenranor.lingo.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LessonConfigCategoryResponse(
        @Expose
        @SerializedName("_id")
        var id: Int,
        @Expose
        var android: String,
        @Expose
        var playlists: MutableList<LessonConfigPlaylistResponse>
)
