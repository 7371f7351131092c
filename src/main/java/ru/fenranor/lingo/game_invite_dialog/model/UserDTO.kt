/*
 * Holds a flat, parcelable copy of a User so it can be passed between screens. The User
 * constructor copies fields directly, maps knowledgeLevel to status, and uses empty country
 * strings when geo is null. The Parcel constructor reads fields back in the same order that
 * writeToParcel writes them.
 */
package ru.fenranor.lingo.game_invite_dialog.model

import android.os.Parcel
import android.os.Parcelable
import ru.fenranor.lingo.game.game.model.User

class UserDTO() : Parcelable {

    var id = 0
    var name = ""
    var avatar = ""
    var level = 0
    var status = 0
    var countryCode = ""
    var countryName = ""

    constructor(user: User) : this() {
        id = user.user_id
        name = user.user_name
        avatar = user.user_pick
        level = user.level
        status = user.knowledgeLevel
        countryCode = user.geo?.country_code ?: ""
        countryName = user.geo?.country_name ?: ""
    }

    /**
     * Reads must follow writeToParcel's order exactly: int, string, string, int, int, string,
     * string. If either side is reordered, every later field is read from the wrong slot.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        avatar = parcel.readString()
        level = parcel.readInt()
        status = parcel.readInt()
        countryCode = parcel.readString()
        countryName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(level)
        parcel.writeInt(status)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android's Parcelable unmarshalling looks up a static field by that
     * name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserDTO> {
        override fun createFromParcel(parcel: Parcel): UserDTO {
            return UserDTO(parcel)
        }

        override fun newArray(size: Int): Array<UserDTO?> {
            return arrayOfNulls(size)
        }
    }
}
