/*
 * Shows lesson categories for the content type picked with the radio buttons (cards, phrases or
 * words) as an expanding grid, and opens the playlists of a tapped category. It injects itself
 * through DaggerLessonCategoriesComponent, attaches to the presenter and adapter while its view
 * exists, and renders what the presenter sends back. Categories are requested again on resume and
 * whenever an OnInstallUpdateCompleted event arrives.
 */
package ru.fenranor.lingo.lesson_categories

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.content_update_job.OnInstallUpdateCompleted
import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter
import ru.fenranor.lingo.lesson_categories.injection.DaggerLessonCategoriesComponent
import ru.fenranor.lingo.lesson_categories.injection.LessonCategoriesModule
import ru.fenranor.lingo.lesson_categories.view.ExpandableHeightGridView
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

class LessonCategoriesFragment : BaseFragment<LessonCategoriesFragment.Listener>(),
        LessonCategoriesPresenter.View,
        LessonCategoriesAdapter.Listener {

    @Inject
    lateinit var adapter: LessonCategoriesAdapter

    lateinit var grid: ExpandableHeightGridView

    @Inject
    lateinit var presenter: LessonCategoriesPresenter

    override fun getContentResId() = R.layout.fragment_lesson_categories

    override fun getEventBusNeeded() = true

    /**
     * Throws if the fragment has no context, so it must run while the fragment is attached.
     */
    override fun inject(component: AppComponent) {
        DaggerLessonCategoriesComponent.builder()
                .appComponent(component)
                .lessonCategoriesModule(LessonCategoriesModule(context!!))
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before any request below so that presenter callbacks have a view to reach.
        presenter.attach(this)

        view.findViewById<RadioGroup>(R.id.lessons_categories_rb_container).setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rbCards7 -> presenter.getCategories(LearnContent.CARDS)
                R.id.rbPhrases7 -> presenter.getCategories(LearnContent.PHRASES)
                R.id.rbWords7 -> presenter.getCategories(LearnContent.WORDS)
            }
        }

        grid = view.findViewById(R.id.playlists7)
        // Expanded mode lets the grid grow to fit all its items.
        grid.setExpanded(true)
        grid.adapter = adapter
        // The adapter is attached before the first request so that onGetCategoriesSuccess fills an
        // adapter that has a listener.
        adapter.attach(this)
        // Starts with cards to match the default selection; onResume then requests again through
        // the no-argument overload.
        presenter.getCategories(LearnContent.CARDS)
    }

    @Subscribe
    fun onEvent(event: OnInstallUpdateCompleted) {
        // Reloads through the no-argument overload after new content is installed.
        presenter.getCategories()
    }

    override fun onResume() {
        super.onResume()
        presenter.getCategories()
    }

    /**
     * Adapter and presenter are detached before super so that no callback reaches a destroyed
     * view.
     */
    override fun onDestroyView() {
        adapter.detach()
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun tryShowGift() {
        startActivity(Intent(context, PremiumSubscriptionsActivity::class.java))
    }

    override fun showPlaylists(categoryId: Int) {
        presenter.showPlaylists(categoryId)
    }

    override fun showNeedsUpdateDialog() {
        // The tag check keeps a second update dialog from stacking on one already shown.
        if (childFragmentManager.findFragmentByTag("UpdateDialogFragment") != null) return
        UpdateDialogFragment.newInstance().show(childFragmentManager, "UpdateDialogFragment")
    }

    override fun onShowPlaylistsSuccess(categoryId: Int, content: LearnContent) {
        // The selected content and category go to LessonPlaylistsActivity as extras under these
        // keys.
        context?.startActivity(Intent(context, LessonPlaylistsActivity::class.java)
                .putExtra("SELECTED_CONTENT", content)
                .putExtra("SELECTED_CATEGORY", categoryId))
    }

    override fun onGetCategoriesRequested() {

    }

    override fun onGetCategoriesSuccess(items: List<GroupInfo>) {
        adapter.replaceItems(items)
    }

    override fun onContentRefreshSuccess() {
        // Does nothing if no listener is set.
        listener?.refreshLessonCategoriesStats()
    }

    override fun onUnknownError(requestCode: Int) {

    }

    interface Listener : BaseFragment.Listener {
        fun refreshLessonCategoriesStats()
    }

    companion object {
        const val TAG = "LessonCategoriesFragment"

        /**
         * The arguments bundle is created empty.
         */
        fun newInstance(): LessonCategoriesFragment {
            return LessonCategoriesFragment().apply {
                arguments = Bundle().apply { }
            }
        }
    }
}
