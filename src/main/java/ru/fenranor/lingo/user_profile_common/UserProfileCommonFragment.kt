/*
 * Shows the current user's profile card (avatar, name, country, rating, level and progress) and
 * lets the user open the rating screen, sign in, or change the avatar. After injection, onCreate
 * attaches the presenter, and onViewCreated binds the views and calls presenter.getUser, whose
 * result arrives in onGetUserSuccess, onGetUserFail or onNoUser. When the arguments allow it,
 * tapping the avatar adds a child UploadFragment, whose callbacks remove it again and, on success,
 * post the chosen file as a UserAvatarUpdateEvent. Event-bus handlers reload the avatar or fetch
 * the user again. The bundle built by newInstance selects the layout, the progress scale and the
 * no-auth mode.
 */
package ru.fenranor.lingo.user_profile_common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.common.view.NPProgressBar
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_profile.UserUpdateEvent
import ru.fenranor.lingo.game_rating.GameRatingActivity
import ru.fenranor.lingo.sign_in.SignInActivity
import ru.fenranor.lingo.upload_avatar.view.UploadFragment
import ru.fenranor.lingo.user_profile_common.injection.DaggerUserProfileCommonComponent
import ru.fenranor.lingo.user_profile_common.injection.UserProfileCommonModule

class UserProfileCommonFragment : BaseFragment<BaseFragment.Listener>(), UserProfileCommonPresenter.View,
    UploadFragment.Listener {

    @Inject
    lateinit var imageHandler: ImageHandler
    @Inject lateinit var presenter: UserProfileCommonPresenter

    private lateinit var onLoadSuccessContainer: View
    private lateinit var onLoadFailContainer: View

    private lateinit var avatar: ImageView
    private lateinit var name: TextView
    private lateinit var country: CountryView
    private lateinit var rating: TextView
    private lateinit var ratingBtn: View
    private lateinit var compoundLevel: TextView
    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id, and the ?.
     * updates in onGetUserSuccess then skip those views.
     */
    private var knowledgeLevel: TextView? = null
    private var minLevel: TextView? = null
    private var maxLevel: TextView? = null
    private lateinit var progressBar: NPProgressBar

    /**
     * Read from the arguments in onViewCreated and reused by the UserUpdateEvent handler, so every
     * fetch uses the same mode.
     */
    private var allowNoAuth: Boolean = false
    override fun getEventBusNeeded(): Boolean =
        true

    /**
     * TYPE_LEVELS selects the levels layout; any other value, or missing arguments (type is then
     * null), selects the standard layout.
     */
    override fun getContentResId(): Int
        {
            val type = arguments?.getInt(TYPE_KEY)
            if (type == TYPE_LEVELS) {
                return R.layout.fragment_user_profile_common_levels
            } else {
                return R.layout.fragment_user_profile_common
            }
        }

    /**
     * Builds a component from the application's graph plus a module holding this fragment's
     * context, then fills imageHandler and presenter; context!! throws if this runs while the
     * fragment is detached.
     */
    override fun inject(component: AppComponent) {
        DaggerUserProfileCommonComponent.builder()
            .appComponent((context!!.applicationContext as LingoApp).graph)
            .userProfileCommonModule(UserProfileCommonModule(context!!))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached here and detached in onDestroy, so callbacks that write to the views assume
        // onViewCreated has already assigned the lateinit fields.
        presenter.attach(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(null)

        // Falls back to false when there are no arguments.
        allowNoAuth = arguments?.getBoolean(ALLOW_NO_AUTH_KEY) ?: false

        onLoadSuccessContainer = view.findViewById(R.id.user_profile_common_load_success)
        onLoadFailContainer = view.findViewById(R.id.user_profile_common_load_fail)

        view.findViewById<View>(R.id.textViewLock).setOnClickListener {
            val intent = Intent(context, SignInActivity::class.java)
            startActivity(intent)
        }

        avatar = view.findViewById(R.id.user_profile_common_avatar)
        // Avatar changes are enabled only when CHANGE_AVATAR_KEY is true; the upload fragment is
        // added under PHOTO_UPLOAD_TAG so that removeUploadFragment can find it later.
        if (arguments?.getBoolean(CHANGE_AVATAR_KEY) == true) {
            avatar.setOnClickListener {
                childFragmentManager.beginTransaction().add(UploadFragment.newInstance(), PHOTO_UPLOAD_TAG).commit()
            }
        }
        // Shows the default image until the user data arrives.
        imageHandler.setDefaultUserAvatar(avatar)
        name = view.findViewById(R.id.user_profile_common_name)
        country = view.findViewById(R.id.user_profile_common_country)
        rating = view.findViewById(R.id.user_profile_common_rating)
        ratingBtn = view.findViewById(R.id.user_profile_common_rating_btn)
        ratingBtn.setOnClickListener {
            // Does nothing when the host is already GameRatingActivity, so no second copy of that
            // screen is started.
            if (context is GameRatingActivity) {
                return@setOnClickListener
            }
            startActivity(Intent(context, GameRatingActivity::class.java))
        }
        compoundLevel = view.findViewById(R.id.user_profile_common_level)
        minLevel = view.findViewById(R.id.user_profile_common_min_level)
        maxLevel = view.findViewById(R.id.user_profile_common_max_level)
        progressBar = view.findViewById(R.id.user_profile_common_progress)

        // Requested only after every view is bound, because the success callback writes to them.
        presenter.getUser(allowNoAuth)
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    override fun onProcessImageSuccess(file: File) {
        removeUploadFragment()
        // Posting on the default bus lets subscribers, including the onEvent handler below, load
        // the new file.
        EventBus.getDefault().post(UserAvatarUpdateEvent(file))
    }

    override fun onProcessImageError() {
        removeUploadFragment()
    }

    override fun onProcessImageCancel() {
        removeUploadFragment()
    }

    override fun onProcessImageRequested() {

    }

    override fun onGetUserSuccess(user: User) {
        onLoadSuccessContainer.visibility = View.VISIBLE
        onLoadFailContainer.visibility = View.INVISIBLE


        // A null geo leaves the country view unchanged.
        user.geo?.let {
            country.setFlag(it.country_code)
            country.text = it.country_name
        }

        // A null user_name shows the profile_no_name string instead.
        user.user_name?.let {
            name.text = it
        } ?: run {
            name.setText(R.string.profile_no_name)
        }

        val avatarFile = user.avatarFile
        // The local avatar file is used only if it exists on disk; otherwise the image is loaded
        // from the user's pick and id.
        if (avatarFile != null && avatarFile.exists()) {
            imageHandler.loadUserAvatar(avatarFile, avatar)
        } else {
            imageHandler.loadUserAvatar(user.user_pick, user.user_id, avatar)
        }

        val levelNames = resources.getStringArray(R.array.game_level)
        val levelName = String.format(resources.getString(R.string.level_n), user.level)
        // user.knowledgeLevel must be a valid index into the game_level array, or this line
        // throws.
        compoundLevel.text = String.format("%s | %s", levelName, levelNames[user.knowledgeLevel])
        knowledgeLevel?.text = levelNames[user.knowledgeLevel]
        minLevel?.text = getString(R.string.level_n, user.level)
        maxLevel?.text = getString(R.string.level_n, user.level + 1)

        // For TYPE_LEVELS, progress is out of 1000, otherwise out of 100, and it is then scaled to
        // percent. For example, progress 250 gives 25 with TYPE_LEVELS and 250 otherwise.
        val max = if ((arguments?.getInt(TYPE_KEY) ?: TYPE_NORMAL) == TYPE_LEVELS) {
            1000
        } else {
            100
        }
        progressBar.progress = Math.round((user.progress.toFloat() / max.toFloat()) * 100)

        // A null rating keeps the previous text.
        user.user_rating?.let {
            rating.text = it.toString()
        }
    }

    override fun onGetUserFail() {
        onLoadSuccessContainer.visibility = View.INVISIBLE
        onLoadFailContainer.visibility = View.VISIBLE
    }

    override fun onNoUser() {

    }

    private fun removeUploadFragment() {
        // Does nothing when no upload fragment is found. commitAllowingStateLoss avoids the
        // IllegalStateException that commit throws when the callback arrives after the state has
        // been saved.
        val fragment = childFragmentManager.findFragmentByTag(PHOTO_UPLOAD_TAG)
        fragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun onUnknownError(requestCode: Int) {

    }

    @Subscribe
    fun onEvent(event: UserAvatarUpdateEvent) {
        imageHandler.loadUserAvatar(event.file, avatar)
    }

    @Subscribe
    fun onEvent(event: UserUpdateEvent) {
        // Fetches the user again; the presenter ignores this while an earlier request is still
        // subscribed.
        presenter.getUser(allowNoAuth)
    }

    companion object {

        const val TAG = "UserProfileCommonFragment"
        const val TYPE_KEY = "TYPE_KEY"
        const val ALLOW_NO_AUTH_KEY = "ALLOW_NO_AUTH_KEY"
        const val CHANGE_AVATAR_KEY = "CHANGE_AVATAR_KEY"

        const val TYPE_NORMAL = 0
        const val TYPE_LEVELS = 1

        private const val PHOTO_UPLOAD_TAG = "PhotoUploadTag"

        /**
         * Packs the three options into the arguments bundle that getContentResId, onViewCreated
         * and onGetUserSuccess read.
         */
        fun newInstance(type: Int, allowNoAuth: Boolean, changeAvatar: Boolean): UserProfileCommonFragment {
            val args = Bundle()
            args.putInt(TYPE_KEY, type)
            args.putBoolean(ALLOW_NO_AUTH_KEY, allowNoAuth)
            args.putBoolean(CHANGE_AVATAR_KEY, changeAvatar)

            val fragment = UserProfileCommonFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
