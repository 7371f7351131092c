/*
 * Readiness message for a game: the constructor wraps the chosen content type, playlist index and
 * tournament flag in a UserInner under the user field.
 */
package ru.fenranor.lingo.game.game.model;

import ru.fenranor.lingo.model.LearnContent;

public class Ready {

    public UserInner user;

    public Ready(LearnContent type, int playlist, int is_tournament) {
        user = new UserInner(type, playlist, is_tournament);
        user.playlist = playlist;
    }

    public static class UserInner {
        public int playlist = 0;
        public int playlistType = 0;
        public int is_tournament = 0;

        public UserInner(LearnContent type, int playlist, int is_tournament) {
            this.playlist = playlist;
            // The content type is stored as the int returned by getI(), not as the enum.
            this.playlistType = type.getI();
            this.is_tournament = is_tournament;
        }
    }
}
