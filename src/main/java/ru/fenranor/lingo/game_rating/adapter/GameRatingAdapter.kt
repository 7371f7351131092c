/*
 * Feeds a RecyclerView with a rating list made of four kinds of rows: a common-rating title,
 * common-rating entries, a tournament title and tournament entries. getItemViewType turns each
 * RatingWrapperDTO into a view type. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder looks the type up again to fill the holder. Title rows are inflated but never
 * bound.
 */
package ru.fenranor.lingo.game_rating.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO
import ru.fenranor.lingo.game_rating.model.RatingTournamentDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

class GameRatingAdapter(context: Context): BaseAdapter<RatingWrapperDTO, RecyclerView.ViewHolder>(context) {

    /**
     * Takes the first non-null field in the order common title, common item, tournament title. A
     * wrapper with none of these set is treated as a tournament row, so its tournamentItem must
     * then be set.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item.commonTitleItem != null -> COMMON_TITLE_TYPE
            item.commonItem != null -> COMMON_TYPE
            item.tournamentTitleItem != null -> TOURNAMENT_TITLE_TYPE
            else -> TOURNAMENT_TYPE
        }
    }

    /**
     * Both title types share GameRatingTitleHolder and differ only in layout. Inflating with
     * attachToRoot false leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            COMMON_TITLE_TYPE -> {
                val view = inflater.inflate(R.layout.item_game_rating_common_title, parent, false)
                GameRatingTitleHolder(view)
            }

            COMMON_TYPE -> {
                val view = inflater.inflate(R.layout.item_game_rating_common, parent, false)
                GameRatingCommonHolder(view)
            }

            TOURNAMENT_TITLE_TYPE -> {
                val view = inflater.inflate(R.layout.item_game_rating_tournament_title, parent, false)
                GameRatingTitleHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_game_rating_tournament, parent, false)
                GameRatingTournamentHolder(view)
            }
        }
    }

    /**
     * The casts hold because RecyclerView gives each position a holder made for the same view
     * type. For example, a wrapper with only commonItem set gives type 1, gets a
     * GameRatingCommonHolder and is bound with that item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            COMMON_TYPE -> {
                (holder as GameRatingCommonHolder).bind(getItem(position).commonItem!!)
            }
            TOURNAMENT_TYPE -> {
                (holder as GameRatingTournamentHolder).bind(getItem(position).tournamentItem!!)
            }
        }
    }

    /**
     * The values only need to be distinct, since both onCreateViewHolder and onBindViewHolder
     * compare against them.
     */
    companion object {
        const val COMMON_TITLE_TYPE = 0
        const val COMMON_TYPE = 1
        const val TOURNAMENT_TITLE_TYPE = 2
        const val TOURNAMENT_TYPE = 3
    }
}
