package ru.fenranor.lingo.radio_dialog.model

import com.google.gson.annotations.Expose

/**
 * A radio station or TV channel from the server's list. state is the play button's state: 0 idle,
 * 1 playing, 2 waiting for the stream.
 */
class RadioVideoDTO {
    @Expose
    var name: String = ""

    @Expose
    var format: String = ""

    @Expose
    var link: String? = null

    @Expose
    var state: Int = 0

    /** The dictionary language the station or channel is in. */
    @Expose
    var languages_id: Int = 0
}
