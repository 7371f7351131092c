/*
 * Wraps a server event name with an optional payload. Fields default to null or 0, so each event
 * sets only what it uses. A Socket.IO ack, when present, lets the receiver reply.
 */
package ru.fenranor.lingo.game_profile.model

import io.socket.client.Ack

import ru.fenranor.lingo.game.game.model.Statistic
import ru.fenranor.lingo.game.game.model.User

class GameProfileServerDTO(val event: String, val onReconnectAttemptCount: Int = 0,
                           val newUser: User? = null, val curUser: User? = null,
                           val statistic: Statistic? = null,
                           val inviteUser: User? = null, val ack: Ack? = null) {

    companion object {

        /**
         * Constant event name that senders and receivers compare against the event field.
         */
        const val ALREADY_CONNECTED = "ALREADY_CONNECTED"

    }

}
