/*
 * Shows the list of levels and lets the user choose one before leaving onboarding. The presenter
 * loads the levels into the adapter. A tap comes back through selectLevel, goes to the presenter,
 * and returns as onSelectLanguageSuccess so the adapter can mark the choice. The start button asks
 * the presenter for the chosen level, and only its success callback opens GameProfileActivity and
 * finishes the host. The presenter and adapter listener are wired in onViewCreated and unwired in
 * onDestroyView.
 */
package ru.fenranor.lingo.on_boarding_level

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_profile.GameProfileActivity
import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter
import ru.fenranor.lingo.on_boarding_level.injection.DaggerOnBoardingLevelComponent
import ru.fenranor.lingo.on_boarding_level.injection.OnBoardingLevelModule
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO

class OnBoardingLevelFragment : BaseFragment<OnBoardingLevelFragment.Listener>(),
        OnBoardingLevelPresenter.View, OnBoardingLevelAdapter.Listener {

    override fun getEventBusNeeded() = false

    override fun inject(component: AppComponent) {
        val builder = DaggerOnBoardingLevelComponent.builder().appComponent(component)
        // context!! throws if the fragment is not attached, so injection must happen while
        // attached.
        builder.onBoardingLevelModule(OnBoardingLevelModule(context!!)).build().inject(this)
    }

    @Inject
    lateinit var adapter: OnBoardingLevelAdapter
    @Inject
    lateinit var decoration: RecyclerView.ItemDecoration
    @Inject
    lateinit var presenter: OnBoardingLevelPresenter

    private lateinit var rv: RecyclerView

    companion object {
        const val TAG = "OnBoardingLevelFragment"

        fun newInstance(): OnBoardingLevelFragment {
            val args = Bundle()
            val fragment = OnBoardingLevelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * OnBoardingActivity implements this: Activity.finish satisfies finish, and its own override
     * supplies popBackStack.
     */
    interface Listener : BaseFragment.Listener {
        fun finish()
        fun popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before getLevels at the end of this method, so the result has
        // a view to reach.
        presenter.attach(this)
        view.findViewById<Toolbar>(R.id.on_boarding_level_toolbar).setNavigationOnClickListener {
            listener?.popBackStack()
        }
        view.findViewById<View>(R.id.on_boarding_level_start_btn).setOnClickListener {
            // Navigation does not happen here; it waits for onGetSelectedLevelSuccess.
            presenter.getSelectedLevel()
        }
        rv = view.findViewById(R.id.on_boarding_level_rv)
        rv.addItemDecoration(decoration)
        rv.adapter = adapter
        adapter.listener = this
        presenter.getLevels()
    }

    override fun getContentResId(): Int = R.layout.fragment_on_boarding_level

    override fun onDestroyView() {
        // This undoes the wiring from onViewCreated, so adapter and presenter callbacks stop
        // reaching this fragment once its views are gone.
        adapter.listener = null
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun onUnknownError(requestCode: Int) {}

    override fun onGetLevelsRequested() {
    }

    override fun onGetLevelsSuccess(dtos: List<LevelDTO>) {
        adapter.replaceItems(dtos)
    }

    override fun selectLevel(id: String) {
        presenter.selectLevel(id)
    }

    /**
     * Despite the method name, the id is a level id from selectLevel, and the adapter marks that
     * level as selected.
     */
    override fun onSelectLanguageSuccess(id: String) {
        adapter.onLevelSelected(id)
    }

    /**
     * The host is finished after starting the profile, so going back from the profile does not
     * return to onboarding. If listener is null, the host is not finished.
     */
    override fun onGetSelectedLevelSuccess(id: String) {
        startActivity(Intent(context, GameProfileActivity::class.java))
        listener?.finish()
    }
}
