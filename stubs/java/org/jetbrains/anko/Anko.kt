// Stand-in for Anko Commons, which no registry serves: the two view helpers the app calls.
package org.jetbrains.anko

import android.widget.ImageView
import android.widget.TextView

fun TextView.setTextResource(textResource: Int) = setText(textResource)

var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("ImageView.imageResource has no getter")
    set(value) = setImageResource(value)
