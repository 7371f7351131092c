/*
 * Shows the end-of-game result screen and passes the player's choice to the host through Listener.
 * onViewCreated attaches the presenter, binds every view field, and only then calls getData. The
 * presenter answers through the GamePlayEndPresenter.View overrides below. onGetDataSuccess arms
 * the buttons and the elapsed time, isWinner or isLooser sets colours and percentages, and
 * showNetworkGame or showMemorizeGame fills one of two layouts. onDestroyView detaches the
 * presenter before the views go away.
 */
package ru.fenranor.lingo.game_play_end

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.helpers.UIHelper
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.SmoothProgressBar
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game.media.Sounds
import ru.fenranor.lingo.game_play_end.injection.DaggerGamePlayEndComponent
import ru.fenranor.lingo.game_play_end.injection.GamePlayEndModule

class GamePlayEndFragment : BaseFragment<GamePlayEndFragment.Listener>(), GamePlayEndPresenter.View {

    companion object {
        const val TAG = "GamePlayEndFragment"

        /**
         * The Bundle is set but left empty, and nothing in this class reads arguments, so the
         * fragment gets all its data from the presenter.
         */
        fun newInstance(): GamePlayEndFragment {
            val fragment = GamePlayEndFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host implements this. playAgain receives the same Game that onGetDataSuccess delivered.
     */
    interface Listener : BaseFragment.Listener {
        fun playAgain(data: Game)
        fun exit()
    }

    override fun getEventBusNeeded() = false

    @Inject lateinit var presenter: GamePlayEndPresenter
    @Inject lateinit var profileBehavior: ProfileBehavior

    override fun getContentResId() = R.layout.fragment_game_play_end
    override fun inject(component: AppComponent) {
        DaggerGamePlayEndComponent.builder()
            .appComponent(component)
            .gamePlayEndModule(GamePlayEndModule(context!!))
            .build()
            .inject(this)
    }

    /**
     * These lateinit fields are assigned only in onViewCreated, so any View callback that reaches
     * them before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var textViewWin: TextView
    private lateinit var textViewLose: TextView
    private lateinit var textViewTime: TextView
    private lateinit var levelFrom: TextView
    private lateinit var levelTo: TextView
    private lateinit var progressBar: SmoothProgressBar
    private lateinit var konfetti: KonfettiView
    private lateinit var gameContainer: View
    private lateinit var gamePercent0: TextView
    private lateinit var gamePercent1: TextView
    private lateinit var gameProfileContainer0: ViewGroup
    private lateinit var gameProfileContainer1: ViewGroup
    private lateinit var gameScore0: TextView
    private lateinit var gameScore1: TextView
    private lateinit var memorizeContainer: View
    private lateinit var memorizePercent: TextView
    private lateinit var memorizeProfileContainer: ViewGroup
    private lateinit var memorizeScore: TextView
    private lateinit var playAgainBtn: View
    private lateinit var exitBtn: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        textViewWin = view.findViewById(R.id.textViewWin) as TextView
        textViewLose = view.findViewById(R.id.textViewLose) as TextView
        textViewTime = view.findViewById(R.id.textViewTime) as TextView
        levelFrom = view.findViewById(R.id.game_play_end_level_from) as TextView
        levelTo = view.findViewById(R.id.game_play_end_level_to) as TextView
        progressBar = view.findViewById(R.id.game_play_end_progress) as SmoothProgressBar
        konfetti = view.findViewById(R.id.game_play_end_konfetti) as KonfettiView
        gameContainer = view.findViewById(R.id.game_play_end_game_container) as View
        gamePercent0 = view.findViewById(R.id.game_play_end_game_percent_0) as TextView
        gamePercent1 = view.findViewById(R.id.game_play_end_game_percent_1) as TextView
        gameProfileContainer0 = view.findViewById(R.id.game_play_end_game_profile_0) as ViewGroup
        gameProfileContainer1 = view.findViewById(R.id.game_play_end_game_profile_1) as ViewGroup
        gameScore0 = view.findViewById(R.id.game_play_end_game_score_0) as TextView
        gameScore1 = view.findViewById(R.id.game_play_end_game_score_1) as TextView
        memorizeContainer = view.findViewById(R.id.game_play_end_memorize_container) as View
        memorizePercent = view.findViewById(R.id.game_play_end_memorize_percent) as TextView
        memorizeProfileContainer = view.findViewById(R.id.game_play_end_memorize_profile) as ViewGroup
        memorizeScore = view.findViewById(R.id.game_play_end_memorize_score) as TextView
        // The play-again click handler is not set here because it needs the Game. It is attached
        // in onGetDataSuccess.
        playAgainBtn = view.findViewById(R.id.textViewPlayAgain)
        exitBtn = view.findViewById(R.id.textViewPlayExit)
        // With no host listener, the safe call makes the tap do nothing.
        exitBtn.setOnClickListener { listener?.exit() }

        // getData comes last because its callbacks write to the view fields bound just above.
        presenter.getData()
    }

    override fun onDestroyView() {
        // The presenter is detached before super tears the view down, so later callbacks are not
        // delivered to views that no longer exist.
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun onGetDataSuccess(game: Game) {
        // Each new result replaces the click handler, so play-again always sends the most recently
        // delivered Game.
        playAgainBtn.setOnClickListener { listener?.playAgain(game) }
        playAgainBtn.isEnabled = false
        // Both buttons stay disabled for 3000 ms after the result arrives, so taps in that window
        // are ignored. The re-enable runs on the button's own message queue.
        playAgainBtn.postDelayed({ playAgainBtn.isEnabled = true }, 3000)

        exitBtn.isEnabled = false
        exitBtn.postDelayed({ exitBtn.isEnabled = true }, 3000)

        // The difference is formatted as seconds. For example, 125 gives second 5 and minute 2,
        // shown as "02:05". Minutes are not wrapped into hours, so 3725 shows as "62:05".
        val time = game.finish_at - game.start_at
        val second = time % 60
        val minute = (time - second) / 60
        textViewTime.text = String.format("%02d:%02d", minute, second)
    }

    /**
     * Plays the win sound, then starts confetti at 50 particles per second for 2000 ms. Each
     * particle fades out within 5000 ms.
     */
    override fun isWinner(game: Game) {
        Sounds.WIN.play()
        konfetti.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.RED, Color.BLUE, Color.CYAN, Color.MAGENTA)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 2f)
            .setFadeOutEnabled(true)
            .setTimeToLive(5000L)
            .addShapes(Shape.CIRCLE)
            .addSizes(Size(10, 10f), Size(14, 10f), Size(18, 10f))
            .setPosition(-50f, resources.displayMetrics.widthPixels + 50f, -50f, -50f)
            .streamFor(50, 2000L)

        // The background is only recoloured when both the context and the view are still present.
        context?.let { ctx -> view?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.game_win))}
        // A null context casts to a null Activity here instead of failing.
        UIHelper.setToolBarColor(context as Activity?, R.color.game_win)
        textViewWin.visibility = View.VISIBLE
        textViewLose.visibility = View.INVISIBLE
        // For the winner the first slot and the memorize panel show w and the second slot shows l.
        // isLooser swaps these, so the first slot always shows this player's own share.
        gamePercent0.text = String.format("%d%%", game.w)
        gamePercent1.text = String.format("%d%%", game.l)
        memorizePercent.text = String.format("%d%%", game.w)
    }

    /**
     * Mirrors isWinner with the lose sound and colour, but launches no confetti.
     */
    override fun isLooser(game: Game) {
        Sounds.LOSE.play()
        context?.let { ctx -> view?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.game_lose))}
        UIHelper.setToolBarColor(context as Activity?, R.color.game_lose)
        textViewWin.visibility = View.INVISIBLE
        textViewLose.visibility = View.VISIBLE
        gamePercent0.text = String.format("%d%%", game.l)
        gamePercent1.text = String.format("%d%%", game.w)
        memorizePercent.text = String.format("%d%%", game.l)
    }

    /**
     * Only one of the two containers is visible at a time. showMemorizeGame sets the opposite
     * pair.
     */
    override fun showNetworkGame(user0: User, user1: User) {
        gameContainer.visibility = View.VISIBLE
        memorizeContainer.visibility = View.GONE

        // toInt drops any fractional part of match_score.
        gameScore0.text = user0.match_score.toInt().toString()
        // The level labels and progress bar come from user0 only. A level of 4 shows 4 on the left
        // label and 5 on the right label.
        levelFrom.text = String.format(resources.getString(R.string.level_n), user0.level)
        levelTo.text = String.format(resources.getString(R.string.level_n), user0.level + 1)
        progressBar.progress = user0.progress
        profileBehavior.setUser(
            user0,
            gameProfileContainer0.findViewById(R.id.profile_name),
            gameProfileContainer0.findViewById(R.id.profile_avatar),
            gameProfileContainer0.findViewById(R.id.profile_country),
            gameProfileContainer0.findViewById(R.id.profile_level),
            gameProfileContainer0.findViewById(R.id.profile_status)
        )

        // The second player fills only a score and a profile panel. Their level and progress are
        // not shown.
        gameScore1.text = user1.match_score.toInt().toString()
        profileBehavior.setUser(
            user1,
            gameProfileContainer1.findViewById(R.id.profile_name),
            gameProfileContainer1.findViewById(R.id.profile_avatar),
            gameProfileContainer1.findViewById(R.id.profile_country),
            gameProfileContainer1.findViewById(R.id.profile_level),
            gameProfileContainer1.findViewById(R.id.profile_status)
        )
    }

    /**
     * Uses the same level labels and progress bar as the network layout, but puts the score and
     * profile in the memorize container.
     */
    override fun showMemorizeGame(user: User) {
        gameContainer.visibility = View.GONE
        memorizeContainer.visibility = View.VISIBLE

        memorizeScore.text = user.match_score.toInt().toString()
        levelFrom.text = String.format(resources.getString(R.string.level_n), user.level)
        levelTo.text = String.format(resources.getString(R.string.level_n), user.level + 1)
        progressBar.progress = user.progress

        profileBehavior.setUser(
            user,
            memorizeProfileContainer.findViewById(R.id.profile_name),
            memorizeProfileContainer.findViewById(R.id.profile_avatar),
            memorizeProfileContainer.findViewById(R.id.profile_country),
            memorizeProfileContainer.findViewById(R.id.profile_level),
            memorizeProfileContainer.findViewById(R.id.profile_status)
        )
    }

    /**
     * Errors are ignored, so the screen stays as it was with no message.
     */
    override fun onUnknownError(requestCode: Int) {}

    /**
     * With no result to show, the host is asked to exit. If there is no listener, the screen
     * simply stays open.
     */
    override fun onNoGameResult() {
        listener?.exit()
    }

}
