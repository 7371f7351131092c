/*
 * Lets the player pick a content kind for a game (flashcards, words or phrases) and passes the
 * choice to an injected presenter. The fragment implements the presenter's View. Row clicks go to
 * presenter.startGame, and the presenter answers through startGame(connected, content),
 * runAnalytics and onIsUpdatedSuccess. In startGame, the mode read from the arguments decides
 * whether the host Listener starts an online game with the invite token or an offline memorize
 * game. The presenter is attached in onViewCreated and detached in onDestroyView, and an event-bus
 * subscription hides the flashcards download cloud once a content download starts.
 */
package ru.fenranor.lingo.game_choose_games

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.setTextResource
import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.common.checkLanguage
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateStart
import ru.fenranor.lingo.game_choose_games.injection.DaggerGameChooseGamesComponent
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

class GameChooseGamesFragment : BaseFragment<GameChooseGamesFragment.Listener>(), GameChooseGamesPresenter.View, CheckLanguageDialog.Listener {

    @Inject lateinit var presenter: GameChooseGamesPresenter
    @Inject lateinit var afAnalytics: AppsFlyerLib
    @Inject lateinit var fbAnalytics: FirebaseAnalytics

    /**
     * Invite token from the arguments. It is null when the fragment is built with
     * newInstance(gameType), and in that case the toolbar stays hidden.
     */
    var token: String? = null
    /**
     * Game mode from the arguments. Both a missing key and a missing arguments bundle give 0,
     * which is GAME_ONLINE_TYPE.
     */
    var type: Int = 0
    /**
     * Assigned in onViewCreated. onIsUpdatedSuccess and onEvent write to it, and reading a
     * lateinit before it is assigned throws.
     */
    lateinit var flashCardsCloud: View

    override fun getContentResId(): Int = R.layout.fragment_game_choose_games
    /**
     * Needed so that onEvent receives OnDownloadUpdateStart.
     */
    override fun getEventBusNeeded(): Boolean = true

    interface Listener : BaseFragment.Listener {
        fun startGame(accept: Boolean, inviteToken: String?, content: LearnContent, playlistId: Int,
                      tournament: Boolean, fromFragment: Boolean)
        fun showSubscriptions()
        fun startOfflineGame(content: LearnContent, fromFragment: Boolean)
        fun onBackPressed()
        fun finish()
    }

    override fun inject(component: AppComponent) {
        DaggerGameChooseGamesComponent.builder()
                .appComponent(component)
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before any click listener is set, so row clicks and the isUpdated call below
        // always reach an attached presenter.
        presenter.attach(this)

        token = arguments?.getString(TOKEN_KEY)
        type = arguments?.getInt(GAME_TYPE_KEY) ?: 0

        view.findViewById<View>(R.id.toolbar_back_btn)
            .setOnClickListener { listener?.onBackPressed() }
        // The toolbar, and with it the back button, shows only when an invite token was passed.
        view.findViewById<View>(R.id.game_choose_games_toolbar).visibility = if (token != null) View.VISIBLE else View.GONE
        // Type 0 (online) shows the multiplayer title, and any other value, such as 1 for
        // memorize, shows single player.
        view.findViewById<TextView>(R.id.game_choose_games_title).text = if (type != 0)
            getString(R.string.single_player) else getString(R.string.multiplayer)

        view.findViewById<ViewGroup>(R.id.game_choose_games_flashcards).apply {
            setOnClickListener { presenter.startGame(LearnContent.CARDS) }
            // The premium badge uses INVISIBLE instead of GONE, so the row keeps the same layout
            // whether or not the badge shows.
            findViewById<View>(R.id.item_game_choose_premium).visibility =
                    if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS)) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.item_game_choose_title).setTextResource(R.string.flashcards)
            findViewById<TextView>(R.id.item_game_choose_description).setTextResource(R.string.flashcards_nouns)
            // Only flashcards offer the content update dialog
            flashCardsCloud = findViewById(R.id.item_game_choose_cloud)
            flashCardsCloud.setOnClickListener { UpdateDialogFragment.newInstance().show(childFragmentManager, "UpdateDialogFragment") }
        }

        view.findViewById<ViewGroup>(R.id.game_choose_games_words).apply {
            setOnClickListener { presenter.startGame(LearnContent.WORDS) }
            findViewById<View>(R.id.item_game_choose_premium).visibility =
                    if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.WORDS)) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.item_game_choose_title).setTextResource(R.string.words)
            findViewById<TextView>(R.id.item_game_choose_description).setTextResource(R.string.words_nouns_verbs_adjectives_pronouns)
            // The update cloud is hidden on the words row, and on the phrases row below, while
            // keeping its space.
            findViewById<View>(R.id.item_game_choose_cloud).visibility = View.INVISIBLE
        }

        view.findViewById<ViewGroup>(R.id.game_choose_games_phrases).apply {
            setOnClickListener { presenter.startGame(LearnContent.PHRASES) }
            findViewById<View>(R.id.item_game_choose_premium).visibility =
                    if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.PHRASES)) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.item_game_choose_title).setTextResource(R.string.phrases)
            findViewById<TextView>(R.id.item_game_choose_description).setTextResource(R.string.phrases_phrases_and_dialogs)
            findViewById<View>(R.id.item_game_choose_cloud).visibility = View.INVISIBLE
        }

        // Runs only after flashCardsCloud is assigned above, because the onIsUpdatedSuccess
        // callback writes to it.
        presenter.isUpdated()
    }

    override fun onDestroyView() {
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun finishActivity() {
        listener?.finish()
    }

    override fun onUnknownError(requestCode: Int) {
        // requestCode is ignored, so every unknown error shows the same short toast.
        Toast.makeText(context, "error", Toast.LENGTH_SHORT).show()
    }

    override fun onIsUpdatedSuccess(isUpdated: Boolean) {
        // Content that is already updated hides the cloud. Otherwise the cloud stays visible so
        // the update dialog can be opened.
        flashCardsCloud.visibility = if (isUpdated) View.INVISIBLE else View.VISIBLE
    }

    override fun runAnalytics(content: LearnContent) {
        // Each content kind sends the same event name to both Firebase and AppsFlyer.
        when (content) {
            LearnContent.CARDS -> {
                fbAnalytics.logEvent("and_flash_game", null)
                afAnalytics.trackEvent(context, "and_flash_game", null)
            }
            LearnContent.WORDS -> {
                fbAnalytics.logEvent("and_word_game", null)
                afAnalytics.trackEvent(context, "and_word_game", null)
            }
            LearnContent.PHRASES -> {
                fbAnalytics.logEvent("and_phrase_game", null)
                afAnalytics.trackEvent(context, "and_phrase_game", null)
            }
        }
    }

    override fun startGame(connected: Boolean, content: LearnContent) {
        // A type other than the two constants matches no branch, so nothing starts.
        when (type) {
            GAME_ONLINE_TYPE -> {
                // Only the online mode checks connectivity. Memorize games start without it.
                if (!connected ) {
                    Toast.makeText(context, "bad internet", Toast.LENGTH_SHORT).show()
                } else {
                    // If checkLanguage returns false, nothing is logged and no game starts.
                    if (checkLanguage(activity, content)) {
                        fbAnalytics.logEvent("and_online_game", null)
                        afAnalytics.trackEvent(context, "and_online_game", null)
                        // Passes accept false, the stored token (which may be null), playlistId 0,
                        // tournament false and fromFragment true.
                        listener?.startGame(false, token, content, 0, false, true)
                    }
                }
            }
            GAME_MEMORIZE_TYPE -> {
                if (checkLanguage(activity, content)) {
                    fbAnalytics.logEvent("and_mem_game", null)
                    afAnalytics.trackEvent(context, "and_mem_game", null)
                    // An offline game gets the content and fromFragment true, but no token.
                    listener?.startOfflineGame(content, true)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: OnDownloadUpdateStart) {
        // Hides the cloud as soon as any download starts, whatever the last isUpdated result was.
        flashCardsCloud.visibility = View.INVISIBLE
    }

    companion object {
        const val TAG = "GameChooseGamesFragment"
        const val TOKEN_KEY = "TOKEN_KEY"
        const val GAME_TYPE_KEY = "GAME_TYPE_KEY"
        const val GAME_ONLINE_TYPE = 0
        const val GAME_MEMORIZE_TYPE = 1

        /**
         * Builds the online mode with an invite token, which also makes the toolbar visible.
         */
        fun newInstance(token: String): GameChooseGamesFragment {
            val args = Bundle()
            args.putString(TOKEN_KEY, token)
            args.putInt(GAME_TYPE_KEY, GAME_ONLINE_TYPE)

            val fragment = GameChooseGamesFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Stores no token, so the toolbar is hidden. A gameType of 1 gives the memorize mode, and
         * 0 gives the online mode with a null token.
         */
        fun newInstance(gameType: Int): GameChooseGamesFragment {
            val args = Bundle()
            args.putInt(GAME_TYPE_KEY, gameType)

            val fragment = GameChooseGamesFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
