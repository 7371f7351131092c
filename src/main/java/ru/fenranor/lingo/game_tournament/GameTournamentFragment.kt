/*
 * Fragment for the tournament screen, with back and join buttons and a pager of banners that pages
 * itself. On creation it attaches the presenter, and once the view exists it asks the presenter
 * for banners. A successful load fills the adapter and starts a loop: after 2000 ms, next moves
 * the pager on one page and posts itself again. Destroying the view removes the pending callback
 * and so ends the loop. Any network or unknown error closes the screen through the listener.
 */
package ru.fenranor.lingo.game_tournament

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.support.v4.view.ViewPager
import javax.inject.Inject
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter
import ru.fenranor.lingo.game_tournament.injection.GameTournamentModule

class GameTournamentFragment : BaseFragment<GameTournamentFragment.Listener>(), GameTournamentPresenter.View {

    companion object {
        const val TAG = "GameTournamentFragment"

        /**
         * The bundle is empty; the screen takes no arguments.
         */
        fun newInstance(): GameTournamentFragment {
            val bundle = Bundle()

            val fragment = GameTournamentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenter: GameTournamentPresenter

    @Inject
    lateinit var adapter: GameTournamentAdapter

    lateinit var pager: ViewPager

    /**
     * Runs next; it is wrapped in pagerRunnable so that one Runnable instance can be posted and
     * removed again.
     */
    val runnable: () -> Unit = { next() }

    // One shared Runnable so that the posted callback can be removed again
    private val pagerRunnable = Runnable { runnable() }

    override fun inject(component: AppComponent) {
        ru.fenranor.lingo.game_tournament.injection.DaggerGameTournamentComponent.builder()
                .appComponent(component)
                .gameTournamentModule(GameTournamentModule(context!!))
                .build()
                .inject(this)
    }

    override fun getContentResId(): Int {
        return R.layout.fragment_game_tournament
    }

    override fun getEventBusNeeded(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and detached in onDestroy, so the presenter stays bound while the view is
        // destroyed and recreated.
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.toolbar_back_btn).setOnClickListener { listener?.onBackPressed() }
        view.findViewById<View>(R.id.game_tournament_btn_ok).setOnClickListener { listener?.joinTournament() }

        pager = view.findViewById(R.id.game_tournament_pager)
        pager.adapter = adapter

        // The presenter ignores this call while an earlier request is still running.
        presenter.getBanners()
    }

    override fun onDestroyView() {
        // Without this, a posted next could run after the view is gone and touch the old pager.
        pager.removeCallbacks(pagerRunnable)
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    /**
     * All three error callbacks close the screen, whatever the request code.
     */
    override fun onNetworkServerError(requestCode: Int, message: String?) {
        listener?.onBackPressed()
    }

    override fun onNetworkIOError(requestCode: Int) {
        listener?.onBackPressed()
    }

    override fun onUnknownError(requestCode: Int) {
        listener?.onBackPressed()
    }

    override fun onGetBannersSuccess(uris: List<Uri>) {
        adapter.replaceItems(uris)
        // The first page change happens 2000 ms after the banners arrive.
        pager.postDelayed(pagerRunnable, 2000)
    }

    fun next() {
        // Guards the modulo below against division by zero when there are no banners.
        if (adapter.count == 0) return
        val next = pager.currentItem + 1
        // Wraps around: with 3 banners and current item 2, next is 3 and 3 % 3 gives 0, the first
        // banner.
        pager.currentItem = next % adapter.count
        // Posting again keeps the loop going until onDestroyView removes the callback.
        pager.postDelayed(pagerRunnable, 2000)
    }

    interface Listener: BaseFragment.Listener {
        fun joinTournament()
        fun onBackPressed()
    }
}
