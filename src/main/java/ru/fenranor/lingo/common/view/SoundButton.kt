/*
 * Image button that mirrors and toggles the mute state held by Sounds: it shows the muted or
 * unmuted drawable from its styled attributes and flips both the state and the image on each
 * click.
 */
package ru.fenranor.lingo.common.view

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

import ru.fenranor.lingo.R
import ru.fenranor.lingo.game.media.Sounds

class SoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SoundButton, defStyle, 0)
        val unmuted = array.getDrawable(1)
        val muted = array.getDrawable(0)
        // The first image follows the current Sounds state, so each instance starts in sync.
        setImageDrawable(if (Sounds.isMute()) muted else unmuted)
        setOnClickListener {
            if(Sounds.isMute()){
                Sounds.un_mute()
                this.setImageDrawable(unmuted)
            }else {
                Sounds.mute()
                this.setImageDrawable(muted)
            }
        }

        array.recycle()
    }


}
