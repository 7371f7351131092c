/*
 * Compound view that inflates its own layout and lets callers swap the circle image between a
 * default and an empty drawable, show or clear a numeric label, and remove itself from layout.
 */
package ru.fenranor.lingo.common.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.fenranor.lingo.R

class HelpButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val greenBack: ImageView
    private val desc: TextView

    init {
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below can find them; they must follow inflation.
        LayoutInflater.from(context).inflate(R.layout.view_help_button, this, true)
        greenBack = findViewById(R.id.ivGreenCircle)
        desc = findViewById(R.id.tvDescription)
        setHelpBackground()
    }

    fun setHelpBackground() {
        greenBack.setImageDrawable(resources.getDrawable(R.drawable.button_help_shadow))
    }

    fun setEmptyBackground(){
        greenBack.setImageDrawable(resources.getDrawable(R.drawable.button_help_shadow_no_text2))
    }

    fun setDescTime(time: Int) {
        desc.text = time.toString()
    }


    fun clearDescTime() {
        desc.text = ""
    }

    fun hide() {
        visibility = View.GONE
    }
}
