/*
 * Shows one common-rating row from a RatingCommonDTO: position, country flag, player name,
 * victories, defeats and points, with the numbers written as decimal text.
 */
package ru.fenranor.lingo.game_rating.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO

class GameRatingCommonHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once when the holder is created and reused on every bind. The layout
     * must define all six ids, some of which share names with the tournament row layout.
     */
    private val position = itemView.findViewById<TextView>(R.id.game_rating_position)
    private val country = itemView.findViewById<CountryView>(R.id.game_rating_country)
    private val name = itemView.findViewById<TextView>(R.id.game_rating_name)
    private val victories = itemView.findViewById<TextView>(R.id.game_rating_victories)
    private val defeats = itemView.findViewById<TextView>(R.id.game_rating_defeats)
    private val points = itemView.findViewById<TextView>(R.id.game_rating_points)

    /**
     * Sets every view on each call, so a recycled row keeps nothing from the item it showed
     * before.
     */
    fun bind(item: RatingCommonDTO) {
        country.setFlag(item.flag)
        position.text = item.position.toString()
        name.text = item.name
        victories.text = item.victories.toString()
        defeats.text = item.defeats.toString()
        points.text = item.points.toString()
    }
}
