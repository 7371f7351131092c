/*
 * Fragment with three label/value rows whose labels switch between game stats (games, wins,
 * losses) and lesson stats (known, need to repeat, unmarked). The views are bound in
 * onViewCreated, so update must only run after that. With updateState true, update sets the labels
 * and values and remembers the state. With false, it writes values only when the given state
 * matches the remembered one. Negative counts are shown as zero.
 */
package ru.fenranor.lingo.game_profile_stats

import android.os.Bundle
import android.view.View
import android.widget.TextView
import kotlin.jvm.JvmOverloads
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_profile_stats.injection.DaggerGameProfileStatsComponent

class GameProfileStatsFragment: BaseFragment<BaseFragment.Listener>() {

    /**
     * Starts at 0, the lessons state, until update runs with updateState true.
     */
    private var state = 0

    private lateinit var firstDesc: TextView
    private lateinit var firstValue: TextView

    private lateinit var secondDesc: TextView
    private lateinit var secondValue: TextView

    private lateinit var thirdDesc: TextView
    private lateinit var thirdValue: TextView

    companion object {
        const val TAG = "GameProfileStatsFragment"

        /**
         * These constants match the literal 1 and 0 cases tested in update.
         */
        const val GAME_STATE = 1
        const val LESSONS_STATE = 0

        /**
         * Attaches an empty Bundle as the arguments.
         */
        fun newInstance() : GameProfileStatsFragment{
            val args = Bundle()
            val fragment = GameProfileStatsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getEventBusNeeded(): Boolean {
        return false
    }

    override fun getContentResId() = R.layout.fragment_game_profile_stats

    override fun inject(component: AppComponent) {
        // Builds the component on top of the app component and injects this fragment.
        DaggerGameProfileStatsComponent.builder().appComponent(component).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstDesc = view.findViewById(R.id.textViewGamesDesc)
        firstValue = view.findViewById(R.id.textViewGames)

        secondDesc = view.findViewById(R.id.textViewWinsDesc)
        secondValue = view.findViewById(R.id.textViewWins)

        thirdDesc = view.findViewById(R.id.textViewLostDesc)
        thirdValue = view.findViewById(R.id.textViewLost)
    }

    /**
     * JvmOverloads adds a Java overload without updateState, which defaults to true.
     */
    @JvmOverloads
    fun update(first: Int, second: Int, third: Int, state: Int, updateState: Boolean = true) {
        if (updateState) {
            this.state = state
            // Any other state value leaves the labels unchanged but is still stored, and its
            // values are still written.
            when (state) {
                1 -> {
                    this.firstDesc.setText(R.string.games)
                    this.secondDesc.setText(R.string.wins)
                    this.thirdDesc.setText(R.string.losses)
                }
                0 -> {
                    this.firstDesc.setText(R.string.iknow)
                    this.secondDesc.setText(R.string.need_to_repeat)
                    this.thirdDesc.setText(R.string.unmarked)
                }
            }

            this.firstValue.text = ignoreNegative(first).toString()
            this.secondValue.text = ignoreNegative(second).toString()
            this.thirdValue.text = ignoreNegative(third).toString()
        } else if (state == this.state) {
            // Only refresh values when they belong to the currently shown state
            this.firstValue.text = ignoreNegative(first).toString()
            this.secondValue.text = ignoreNegative(second).toString()
            this.thirdValue.text = ignoreNegative(third).toString()
        }
    }

    /**
     * Example: -3 becomes 0, and 7 stays 7.
     */
    private fun ignoreNegative(value: Int) : Int {
        if (value < 0) {
            return 0
        }
        return value
    }

}
