/*
 * Supplies pages to a view pager, cycling through three fragment kinds; no pages exist until
 * setSize is called, since the count starts at zero.
 */
package ru.fenranor.lingo.game_choose.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment

class GameChooseAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private var size = 0

    override fun getItem(i: Int): Fragment {
        // Position modulo three picks the page, so position 4 gives the games fragment with
        // argument 1 and position 5 the tournament fragment.
        return when (i % 3) {
            0 -> GameChooseGamesFragment.newInstance(0)
            1 -> GameChooseGamesFragment.newInstance(1)
            else -> GameChooseTournamentFragment.newInstance()
        }
    }

    override fun getCount(): Int = size

    fun setSize(size: Int) {
        this.size = size
        notifyDataSetChanged()
    }
}
