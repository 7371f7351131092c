/*
 * Shows the users the current player can invite and lets the player share an invite text through
 * other apps. The fragment is injected with its presenter and adapter, attaches the presenter in
 * onCreate and loads users once its view exists. Loaded users replace the adapter items, and any
 * load error sends the host back. The adapter is released in onDestroyView and the presenter in
 * onDestroy, mirroring the order in which they were attached.
 */
package ru.fenranor.lingo.game_invite

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_invite.adapter.GameInviteAdapter
import ru.fenranor.lingo.game_invite.injection.DaggerGameInviteComponent
import ru.fenranor.lingo.game_invite.injection.GameInviteModule
import javax.inject.Inject

class GameInviteFragment : BaseFragment<GameInviteFragment.Listener>(),
        GameInvitePresenter.View, GameInviteAdapter.Listener {

    /**
     * Set in inject(); onCreate already uses it, so injection must have run before then.
     */
    @Inject
    lateinit var presenter: GameInvitePresenter

    @Inject
    lateinit var adapter: GameInviteAdapter

    private lateinit var recyclerView: RecyclerView
    private lateinit var popupInvite: View
    private lateinit var facebookBtn: View
    private lateinit var otherBtn: View
    private lateinit var closeBtn: View

    /**
     * Host callbacks; every call goes through the nullable listener, so a fragment without a host
     * ignores them.
     */
    interface Listener : BaseFragment.Listener {
        fun showInviteFriend(token: String)
        fun onBackPressed()
    }

    companion object {
        const val TAG = "GameInviteFragment"
        /**
         * Arguments are an empty bundle; the screen needs no parameters.
         */
        fun newInstance(): GameInviteFragment {
            val fragment = GameInviteFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentResId(): Int = R.layout.fragment_game_invite

    override fun getEventBusNeeded(): Boolean = false

    /**
     * context!! throws if the fragment is not attached when injection runs.
     */
    override fun inject(component: AppComponent) {
        DaggerGameInviteComponent.builder()
                .appComponent(component)
                .gameInviteModule(GameInviteModule(context!!))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and detached in onDestroy, so the presenter outlives view re-creation.
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.toolbar_back_btn).setOnClickListener {
            listener?.onBackPressed()
        }
        recyclerView = view.findViewById(R.id.game_invite_rv)
        recyclerView.adapter = adapter
        // Paired with adapter.detach() in onDestroyView.
        adapter.attach(this)

        popupInvite = view.findViewById(R.id.game_invite_popup_container)
        facebookBtn = view.findViewById(R.id.game_invite_popup_facebook_btn)
        otherBtn = view.findViewById(R.id.game_invite_popup_other_btn)
        closeBtn = view.findViewById(R.id.game_invite_popup_close_btn)

        // Looks among the activities that accept a plain-text send for one whose package starts
        // with the given prefix and targets it directly. If none is found, it shows a short toast
        // and falls back to the general chooser in share().
        facebookBtn.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, "http://onelink.to/lingo-play")
            var isFbFound = false
            // With no context or package manager the list is empty, so the fallback branch runs.
            val resInfo = context?.packageManager?.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    ?: listOf<ResolveInfo>()
            for (info in resInfo) {
                val packageName = info.activityInfo.packageName
                if (packageName.startsWith("com.facebook.katana")) {
                    shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                    isFbFound = true
                    break
                }
            }
            if (isFbFound) {
                context?.let {
                    it.startActivity(Intent.createChooser(shareIntent, null))
                }
            } else {
                Toast.makeText(context, "no fb app", Toast.LENGTH_SHORT).show()
                share()
            }
        }

        otherBtn.setOnClickListener {
            share()
        }

        closeBtn.setOnClickListener {
            // Only hides the popup; the user list stays as it is.
            popupInvite.visibility = View.GONE
        }
        // Runs on every view creation; the presenter ignores the call while an earlier load is
        // still active.
        presenter.loadUsers()
    }

    override fun onDestroyView() {
        adapter.detach()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    /**
     * Passes the token to the host unchanged.
     */
    override fun showInviteFriend(token: String) {
        listener?.showInviteFriend(token)
    }

    /**
     * All three error paths close the screen the same way, whatever the request code.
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

    /**
     * The whole list is replaced, not merged.
     */
    override fun onLoadUsersSuccess(users: List<User>) {
        adapter.replaceItems(users)
    }

    /**
     * Opens a titled chooser for any app that accepts plain text; it does nothing when the
     * fragment is detached.
     */
    fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://onelink.to/lingo-play")
        shareIntent.type = "text/plain"
        context?.let {
            it.startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_app)))
        }
    }
}
