/*
 * Shows one tournament-rating row from a RatingTournamentDTO: position, country flag, name and
 * victories, with no defeats or points.
 */
package ru.fenranor.lingo.game_rating.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.game_rating.model.RatingTournamentDTO

class GameRatingTournamentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder, so the tournament layout must define these four ids.
     */
    private val position = itemView.findViewById<TextView>(R.id.game_rating_position)
    private val country = itemView.findViewById<CountryView>(R.id.game_rating_country)
    private val name = itemView.findViewById<TextView>(R.id.game_rating_name)
    private val victories = itemView.findViewById<TextView>(R.id.game_rating_victories)

    /**
     * Overwrites all four views on each call, so a recycled row shows only the new item.
     */
    fun bind(item: RatingTournamentDTO) {
        country.setFlag(item.flag)
        position.text = item.position.toString()
        name.text = item.name
        victories.text = item.victories.toString()
    }
}
