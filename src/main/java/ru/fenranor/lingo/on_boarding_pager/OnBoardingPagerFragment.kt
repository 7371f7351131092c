/*
 * Hosts the on-boarding screen. An injected adapter fills a ViewPager with the item fragments, a
 * page-change listener keeps a row of indicator images in step with the selected page, and two
 * buttons forward taps to the host's Listener. Injection builds a component whose module receives
 * childFragmentManager, so the pages become child fragments of this one. The adapter must be
 * injected before onViewCreated hands it to the pager.
 */
package ru.fenranor.lingo.on_boarding_pager

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.on_boarding_pager.injection.DaggerOnBoardingPagerComponent
import ru.fenranor.lingo.on_boarding_pager.injection.OnBoardingPagerModule

class OnBoardingPagerFragment : BaseFragment<OnBoardingPagerFragment.Listener>() {

    /**
     * Start asks the host for sign-up, and the have-account button asks for sign-in.
     */
    interface Listener : BaseFragment.Listener {

        fun showSignIn()
        fun showSignUp()
    }

    @Inject
    lateinit var adapter: OnBoardingPagerAdapter

    private lateinit var pager: ViewPager
    private lateinit var controls: ViewGroup

    private lateinit var startBtn: View
    private lateinit var haveAccountBtn: View

    override fun getContentResId(): Int {
        return R.layout.fragment_on_boarding_pager
    }

    override fun getEventBusNeeded(): Boolean {
        return false
    }

    /**
     * Passing childFragmentManager nests the page fragments under this fragment instead of under
     * its activity.
     */
    override fun inject(component: AppComponent) {
        DaggerOnBoardingPagerComponent.builder()
                .appComponent(component)
                .onBoardingPagerModule(OnBoardingPagerModule(childFragmentManager))
                .build().inject(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pager = view.findViewById(R.id.on_boarding_pager)
        controls = view.findViewById(R.id.on_boarding_pager_controls)

        // highlight the page indicator matching the selected page
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            // Every child of controls must be an ImageView or the cast throws. With zero children
            // the range 0..-1 is empty. A position with no matching child leaves every indicator
            // unselected, for example position 3 with three indicators.
            override fun onPageSelected(position: Int) {
                val controlsCount = controls.childCount

                for (i in 0..(controlsCount - 1)) {
                    val controlResId = if (i == position) R.drawable.on_boarding_pager_control_selected else R.drawable.on_boarding_pager_control_unselected
                    val controlView = controls.getChildAt(i) as ImageView;
                    controlView.setImageResource(controlResId)
                }
            }
        });

        // The adapter field is filled only by inject, so this line fails with an uninitialized
        // lateinit if injection has not run yet.
        pager.adapter = adapter;

        startBtn = view.findViewById(R.id.on_boarding_pager_start_btn)
        haveAccountBtn = view.findViewById(R.id.on_boarding_pager_have_account_btn)

        startBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // With no listener attached, the tap is ignored.
                listener?.showSignUp()
            }
        })

        haveAccountBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.showSignIn()
            }
        })
    }

    companion object {

        const val TAG = "OnBoardingPagerItemFragment"

        fun newInstance(): OnBoardingPagerFragment {
            val args = Bundle()

            val fragment = OnBoardingPagerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
