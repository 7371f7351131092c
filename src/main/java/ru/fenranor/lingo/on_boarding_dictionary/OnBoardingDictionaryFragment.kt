/*
 * Drives the onboarding screen where the user picks a dictionary language and then taps a start
 * button to confirm it. In onViewCreated the fragment attaches itself to the injected presenter,
 * wires the toolbar, start button and RecyclerView, and asks for the language list. The presenter
 * answers through the View callbacks, which refill the adapter or mark a language as selected. A
 * tap on an adapter row arrives through updateDictionary, and the start button triggers
 * presenter.selectLanguage. A successful selection is logged to both analytics SDKs before the
 * host is told to show the level screen.
 */
package ru.fenranor.lingo.on_boarding_dictionary

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.on_boarding_dictionary.adapter.OnBoardingDictionaryAdapter
import ru.fenranor.lingo.on_boarding_dictionary.injection.DaggerOnBoardingDictionaryComponent
import ru.fenranor.lingo.on_boarding_dictionary.injection.OnBoardingDictionaryModule
import ru.fenranor.lingo.on_boarding_dictionary.model.OnBoardingDictionaryDTO
import ru.fenranor.lingo.select_language.model.LanguageDTO

class OnBoardingDictionaryFragment : BaseFragment<OnBoardingDictionaryFragment.Listener>(), OnBoardingDictionaryPresenter.View,
        OnBoardingDictionaryAdapter.Listener {
    override fun getContentResId(): Int =
        R.layout.fragment_on_boarding_dicitionary
    override fun getEventBusNeeded() = false

    /**
     * These lateinit fields are filled only by inject(), so reading any of them before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var adapter: OnBoardingDictionaryAdapter
    @Inject lateinit var decoration: RecyclerView.ItemDecoration
    @Inject lateinit var presenter: OnBoardingDictionaryPresenter
    @Inject lateinit var fbAnalytics: FirebaseAnalytics
    @Inject lateinit var afAnalytics: AppsFlyerLib


    private lateinit var rv: RecyclerView
    private lateinit var bar: View

    /**
     * The module takes a non-null context, so calling this while the fragment is detached throws
     * at context!!.
     */
    override fun inject(component: AppComponent) {
        DaggerOnBoardingDictionaryComponent.builder()
                .appComponent(component)
                .onBoardingDictionaryModule(OnBoardingDictionaryModule(context!!))
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before any request starts, so its callbacks have a view to
        // reach.
        presenter.attach(this)

        val toolbar = view.findViewById<Toolbar>(R.id.on_boarding_dictionary_toolbar)
        toolbar.setNavigationOnClickListener { listener?.popBackStack() }

        view.findViewById<View>(R.id.on_boarding_dictionary_start_btn).setOnClickListener { presenter.selectLanguage() }

        rv = view.findViewById(R.id.on_boarding_dictionary_rv)
        rv.addItemDecoration(decoration)
        rv.adapter = adapter
        // The adapter calls updateDictionary on this fragment through the listener when a language
        // row is chosen.
        adapter.listener = this

        bar = view.findViewById(R.id.on_boarding_dictionary_bar)

        // The languages are requested last, once the adapter and the progress bar are both in
        // place for the callbacks.
        presenter.getLanguages()
    }

    /**
     * The adapter listener is cleared and the presenter detached before super, so late results no
     * longer reach this view.
     */
    override fun onDestroyView() {
        adapter.listener = null
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun updateDictionary(dictId: Int, dictCode: String) {
        presenter.updateDictionary(dictId, dictCode)
    }

    override fun onGetLanguagesRequested() {}

    /**
     * Only the select request shows the progress bar, so only its failure hides it again.
     */
    override fun onUnknownError(requestCode: Int) {
        if (requestCode == OnBoardingDictionaryPresenter.SELECT_DICTIONARY_REQUEST_CODE) {
            bar.visibility = View.GONE
        }
    }

    override fun onGetLanguagesSuccess(dtos: List<LanguageDTO>) {
        adapter.replaceItems(dtos)
    }

    override fun onUpdateDictionarySuccess(dictId: Int) {
        // dictId is the same id the presenter was given in updateDictionary.
        adapter.onLanguageSelected(dictId)
    }

    override fun onSelectDictionaryRequested() {
        bar.visibility = View.VISIBLE
    }

    override fun onSelectDictionarySuccess(dto: OnBoardingDictionaryDTO) {
        bar.visibility = View.GONE
        // The event name is built from the dictionary code. For example, a dictCode of "de" gives
        // the event "and_learning_de".
        fbAnalytics.logEvent("and_learning_" + dto.dictCode, null)
        afAnalytics.trackEvent(context, "and_learning_" + dto.dictCode, null)
        listener?.showLevel()
    }

    companion object {
        private const val TAG = "OnBoardingDictionaryFragment"

        /**
         * Always uses an empty arguments bundle.
         */
        fun newInstance(): OnBoardingDictionaryFragment {
            val args = Bundle()
            val fragment = OnBoardingDictionaryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host must implement this interface so that back navigation and moving on to the level
     * screen work.
     */
    interface Listener : BaseFragment.Listener {

        fun popBackStack()

        fun showLevel()
    }
}
