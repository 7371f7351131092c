/*
 * Base dialog fragment that registers with the default EventBus between attach and detach when the
 * subclass asks for it, hands the app's injection graph to the subclass in onCreate, and offers a
 * centred toast helper.
 */
package ru.fenranor.lingo.common.view.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.DialogFragment
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.util.Log
import android.widget.Toast

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.common.injection.AppComponent

abstract class BaseDialogFragment : DialogFragment() {

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (getEventBusNeeded()) EventBus.getDefault().register(this)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the application context to be LingoApp; otherwise the safe cast yields null and
        // the !! throws before inject runs.
        inject((context?.applicationContext as? LingoApp)!!.graph)
    }

    override fun onDetach() {
        // getEventBusNeeded is asked again here, so it must give the same answer as in onAttach
        // for register and unregister to pair up.
        if (getEventBusNeeded()) EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    protected abstract fun inject(component: AppComponent)

    protected abstract fun getEventBusNeeded(): Boolean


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
}
