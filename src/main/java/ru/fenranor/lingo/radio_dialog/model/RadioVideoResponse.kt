package ru.fenranor.lingo.radio_dialog.model

import com.google.gson.annotations.Expose

/**
 * The server's radio or TV list.
 */
class RadioVideoResponse {
    @Expose
    var data: List<RadioVideoDTO> = emptyList()
}
