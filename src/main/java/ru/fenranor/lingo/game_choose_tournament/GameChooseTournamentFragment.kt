/*
 * Runs the tournament entry screen: a premium badge, an update cloud, a tap target that starts a
 * cards tournament game, and a countdown with a progress bar for the tournament's remaining time.
 * On view creation it attaches the presenter and asks it for content-update status and tournament
 * info, and the presenter's View callbacks then fill in the views. Tournament info sets a base
 * timestamp and remaining seconds, and a Handler loop re-renders the countdown every second from
 * those two fields. onDestroyView stops that loop before detaching the presenter, and two EventBus
 * events hide the cloud or re-request tournament info.
 */
package ru.fenranor.lingo.game_choose_tournament

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.common.checkLanguage
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.NPProgressBar
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateStart
import ru.fenranor.lingo.game.game.response.TournamentResponse
import ru.fenranor.lingo.game_choose_tournament.injection.DaggerGameChooseTournamentComponent
import ru.fenranor.lingo.game_profile.eventbus.UpdateTournamentInfoEvent
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

class GameChooseTournamentFragment : BaseFragment<GameChooseTournamentFragment.Listener>(), GameChooseTournamentPresenter.View, CheckLanguageDialog.Listener {
    override fun getContentResId(): Int = R.layout.fragment_game_choose_tournament

    override fun getEventBusNeeded(): Boolean = true

    /**
     * Implemented by the host, which gets the request to launch a game or to close the screen.
     */
    interface Listener : BaseFragment.Listener {
        fun startGame(
            accept: Boolean,
            inviteToken: String?,
            content: LearnContent,
            playlistId: Int,
            tournament: Boolean,
            fromFragment: Boolean
        )
        fun finish()
    }

    companion object {
        const val TAG = "GameChooseTournamentFragment"
        const val TOURNAMENT_DURATION = 604800 // 7 days

        /**
         * Arguments are an empty Bundle, so the screen needs no input to be created.
         */
        fun newInstance(): GameChooseTournamentFragment {
            return GameChooseTournamentFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun inject(component: AppComponent) {
        DaggerGameChooseTournamentComponent.builder().appComponent(component).build().inject(this)
    }

    @Inject
    lateinit var presenter: GameChooseTournamentPresenter

    @Inject
    lateinit var fbAnalytics: FirebaseAnalytics

    @Inject
    lateinit var afAnalytics: AppsFlyerLib

    /**
     * Assigned in onViewCreated, so the presenter callbacks and event handlers that use these
     * fields must run only after it.
     */
    private lateinit var cloud: View
    private lateinit var tournamentProgressBar: NPProgressBar
    private lateinit var tournamentTimeLeft: TextView
    private lateinit var tournamentContainer: View
    /**
     * Wall-clock milliseconds when the last tournament info arrived.
     */
    private var start: Long = 0
    /**
     * Remaining tournament seconds as reported at start; updateTime counts down from this pair.
     */
    private var time: Int = 0

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, where the
     * countdown runnable then runs.
     */
    private var handler: Handler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        val premium = view.findViewById<View>(R.id.game_choose_tournament_premium)
        // INVISIBLE rather than GONE keeps the badge's layout space when it is hidden.
        premium.visibility = if (MoneyEngine.getInstance().tournamentPremiumCheck()) View.VISIBLE else View.INVISIBLE

        cloud = view.findViewById(R.id.game_choose_tournament_content_cloud)
        cloud.setOnClickListener {
            val dialog = UpdateDialogFragment.newInstance()
            dialog.show(childFragmentManager, "UpdateDialogFragment")
        }
        // A tap only starts a connection check; the game is launched from onIsSocketConnected once
        // the result returns.
        view.findViewById<View>(R.id.game_choose_tournament_content_container).setOnClickListener {
            presenter.isSocketConnected()
        }
        tournamentContainer = view.findViewById(R.id.game_choose_tournament_footer_container)
        tournamentTimeLeft = view.findViewById(R.id.game_choose_tournament_footer_time_left)
        tournamentProgressBar = view.findViewById(R.id.game_choose_tournament_footer_progress)

        presenter.isUpdated()
        presenter.getTournamentInfo()
    }

    override fun onDestroyView() {
        // Clears the repeating countdown runnable first so it cannot write to views after they are
        // destroyed; detach pairs with attach in onViewCreated.
        handler.removeCallbacksAndMessages(null)
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun onUnknownError(requestCode: Int) {
        Toast.makeText(context, "error", Toast.LENGTH_SHORT).show()
    }

    override fun onNetworkServerError(requestCode: Int, message: String?) {
    }

    override fun onNetworkIOError(requestCode: Int) {
    }

    override fun finishActivity() {
        listener?.finish()
    }

    override fun onIsUpdatedSuccess(isUpdated: Boolean) {
        // The cloud, which opens the update dialog, is shown only while content is not up to date.
        cloud.visibility = if (isUpdated) View.INVISIBLE else View.VISIBLE
    }

    override fun onIsSocketConnected(connected: Boolean) {
        if(!connected) {
            Toast.makeText(context, "bad internet", Toast.LENGTH_SHORT).show()
            return
        }
        val content = LearnContent.CARDS

        fbAnalytics.logEvent("and_flash_game", null)
        afAnalytics.trackEvent(context, "and_flash_game", null)

        // Only when checkLanguage returns true is the tour event logged and the host asked to
        // start a tournament game with no invite token and playlist 0.
        if (checkLanguage(activity, content)) {
            fbAnalytics.logEvent("and_tour_game", null)
            afAnalytics.trackEvent(context, "and_tour_game", null)

            listener?.startGame(
                false,
                null,
                content,
                0,
                true, true)
        }
    }

    override fun onGetTournamentInfoSuccess(info: TournamentResponse) {
        start = System.currentTimeMillis()
        time = info.time
        // Renders immediately instead of waiting for the first tick.
        updateTime()
        tournamentProgressBar.max = TOURNAMENT_DURATION
        // The bar shows remaining seconds out of seven days and is set once per info response, not
        // on each tick.
        tournamentProgressBar.progress = info.time
        // Drops any earlier loop so repeated info responses, such as after
        // UpdateTournamentInfoEvent, do not stack several one-second runnables.
        handler.removeCallbacksAndMessages(null)
        handler.post(object : Runnable {
            override fun run() {
                updateTime()
                handler.postDelayed(this, 1000)
            }
        })
    }

    private fun updateTime() {
        // Subtracts whole elapsed seconds since start from time, then splits the remainder into
        // units; e.g. 90061 seconds left gives 1 day, then 3661, 1 hour, 61, 1 minute, 1 second,
        // shown as "1d:1h:1m:1s".
        var left = time - (System.currentTimeMillis() - start) / 1000
        val days = TimeUnit.DAYS.convert(left, TimeUnit.SECONDS)
        left -= TimeUnit.SECONDS.convert(days, TimeUnit.DAYS)
        val hours = TimeUnit.HOURS.convert(left, TimeUnit.SECONDS)
        left -= TimeUnit.SECONDS.convert(hours, TimeUnit.HOURS)
        val minutes = TimeUnit.MINUTES.convert(left, TimeUnit.SECONDS)
        left -= TimeUnit.SECONDS.convert(minutes, TimeUnit.MINUTES)
        val seconds = TimeUnit.SECONDS.convert(left, TimeUnit.SECONDS)
        tournamentTimeLeft.text = String.format("%dd:%dh:%dm:%ds", days, hours, minutes, seconds)
    }

    @Subscribe
    fun onEvent(event: OnDownloadUpdateStart) {
        // A download has started, so the update prompt is hidden.
        cloud.visibility = View.INVISIBLE
    }

    @Subscribe
    fun onEvent(event: UpdateTournamentInfoEvent) {
        // The presenter ignores this if a tournament info request is still in flight.
        presenter.getTournamentInfo()
    }
}
