/*
 * Base fragment that binds a typed listener from the host context or parent fragment, registers
 * with EventBus between attach and detach on request, injects from the app graph in onCreate and
 * inflates the layout id the subclass gives. Created views swallow all touches so they don't pass
 * through. Helpers show and hide the keyboard, toasts, snackbars and child fragments.
 */
package ru.fenranor.lingo.common.view.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent

abstract class BaseFragment<L : BaseFragment.Listener> : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside the attached period.
     */
    protected var listener: L? = null

    interface Listener

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The listener is either the host context or the parent fragment
        val activity = (if (contextListener()) {
            context
        } else {
            parentFragment
        }) as L

        listener = activity

        if (getEventBusNeeded()) EventBus.getDefault().register(this)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an attached activity whose application is LingoApp; otherwise the !! or the cast
        // throws.
        inject((activity!!.application as LingoApp).graph)
    }

    /**
     * A subclass returning -1 from getContentResId gets no view from this method.
     */
    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getContentResId() != -1) inflater.inflate(getContentResId(), container, false) else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume touches so they don't reach views underneath
        view.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })
    }

    override fun onDetach() {
        listener = null
        if (getEventBusNeeded()) EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    protected abstract fun inject(component: AppComponent)

    protected abstract fun getEventBusNeeded(): Boolean

    protected open fun contextListener(): Boolean = true

    protected abstract fun getContentResId(): Int

    /**
     * Hides the soft keyboard for the window that holds the given view, with no flags.
     */
    fun hideKeyboard(view: View) {
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    fun showKeyboard() {
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    fun showKeyboard(editText: EditText) {
        // Unlike the other keyboard helpers, this one does nothing when the fragment has no
        // context instead of throwing.
        if (context != null) {
            (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                editText,
                InputMethodManager.SHOW_FORCED
            )
        }
    }

    fun showMessage(tag: String? = null, message: String) {
        val toMessage = SpannableString(message).apply {
            setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                message.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        Toast.makeText(context!!, toMessage, Toast.LENGTH_SHORT).apply {
            show()
        }
        if (tag != null)
            Log.d(tag, "error - $message")
    }

    protected fun showError(error: String) {
        // Skipped unless the fragment is added and has both a view and a context, so late calls
        // are dropped quietly.
        if (view != null && isAdded && context != null) {
            val snackbar = Snackbar.make(view!!, error, Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.app_blue))
            snackbar.show()
        }
    }

    protected fun hideFragment(fragment: Fragment) {
        // Commits synchronously and without the state-saved check, so it can be called after
        // onSaveInstanceState; the change may then be lost on restore.
        childFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss()
    }

    protected fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss()
    }
}
