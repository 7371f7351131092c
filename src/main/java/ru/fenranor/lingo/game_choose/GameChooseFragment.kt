/*
 * Shows a horizontally paged list of games, with left and right arrow buttons and a toolbar back
 * button that calls the host's Listener. inject builds a Dagger component from the app component
 * and a GameChooseModule holding the context and the child fragment manager, then fills the
 * @Inject fields. In onViewCreated, the adapter is sized to 99 pages and the pager starts at page
 * 48. A page-change listener moves the pager back toward the middle whenever an end page is
 * selected, so swiping can go on in both directions.
 */
package ru.fenranor.lingo.game_choose

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import ru.fenranor.lingo.R
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter
import ru.fenranor.lingo.game_choose.injection.DaggerGameChooseComponent
import ru.fenranor.lingo.game_choose.injection.GameChooseModule

class GameChooseFragment : BaseFragment<GameChooseFragment.Listener>() {

    @Inject lateinit var afAnalytics: AppsFlyerLib
    @Inject lateinit var fbAnalytics: FirebaseAnalytics
    @Inject lateinit var settings: SharedPreferencesSettings

    @Inject lateinit var adapter: GameChooseAdapter

    private lateinit var viewPager: ViewPager
    private lateinit var arrowLeft: View
    private lateinit var arrowRight: View

    override fun getEventBusNeeded(): Boolean = false

    override fun getContentResId(): Int = R.layout.fragment_game_choose

    /**
     * context!! throws if this runs while the fragment is not attached to a context.
     */
    override fun inject(component: AppComponent) {
        DaggerGameChooseComponent
                .builder()
                .appComponent(component)
                .gameChooseModule(GameChooseModule(context!!, childFragmentManager))
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.toolbar_back_btn).setOnClickListener {
            listener?.onBackPressed()
        }

        arrowLeft = view.findViewById(R.id.game_choose_arrow_left)
        arrowRight = view.findViewById(R.id.game_choose_arrow_right)

        // These listeners read viewPager only when clicked, by which time it has been assigned
        // below, so the lateinit field is already set.
        arrowRight.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }

        arrowLeft.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }

        viewPager = view.findViewById(R.id.game_choose_pager)
        viewPager.adapter = adapter
        adapter.setSize(99)
        // With pages 0 to 98, starting at 48 leaves dozens of pages on each side before an end is
        // reached.
        viewPager.setCurrentItem(48)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Jump back to the middle when reaching either end, so paging appears endless
                if (position == 0 || position == adapter.count - 1) {
                    // With a count of 99, selecting 0 jumps to 48 and selecting 98 jumps to 98 -
                    // 48 = 50, both without animation.
                    viewPager.setCurrentItem(if (position == 0) 48 else position - 48, false)
                }
            }
        })
    }

    interface Listener : BaseFragment.Listener {
        fun onBackPressed()
    }

    companion object {
        const val TAG = "GameChooseFragment"

        fun newInstance(): GameChooseFragment {
            val bundle = Bundle()
            val fragment = GameChooseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
