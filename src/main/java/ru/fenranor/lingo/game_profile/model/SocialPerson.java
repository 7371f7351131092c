package ru.fenranor.lingo.game_profile.model;

/**
 * Profile read from a social network. Any field may be null when the network did not give it.
 */
public class SocialPerson {
    public String id;
    public String name;
    public String avatarURL;
    public String profileURL;
    public String email;
}
