/*
 * Holds a title row whose layout is static and never bound.
 */
package ru.fenranor.lingo.game_rating.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class GameRatingTitleHolder(itemView: View): RecyclerView.ViewHolder(itemView)
