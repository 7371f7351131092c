/*
 * Shows a yes/no dialog whose message comes from its arguments and tells a host implementing
 * Listener when yes is tapped. Create it through newInstance so the message is in the arguments.
 * onAttach finds the listener and onDetach drops it, so the callback only reaches a host while the
 * dialog is attached.
 */
package ru.fenranor.lingo.auth_dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import ru.fenranor.lingo.R
import ru.fenranor.lingo.auth_dialog.injection.DaggerAuthDialogComponent
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseDialogFragment

class AuthDialog : BaseDialogFragment() {

    lateinit private var message: String
    private var listener: Listener? = null

    override fun inject(component: AppComponent) {
        DaggerAuthDialogComponent.builder()
                .appComponent(component)
                .build()
                .inject(this)
    }

    override fun getEventBusNeeded(): Boolean {
        return false
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Checks the host context first and then the parent fragment; if neither implements
        // Listener, a yes tap sends no callback.
        listener = context as? Listener ?: parentFragment as? Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle or key gives an empty message instead of failing.
        message = arguments?.getString(MESSAGE_KEY) ?: ""

        return AlertDialog.Builder(context!!)
                .setMessage(message)
                .setPositiveButton(R.string.yes) { dialog, which ->
                    listener?.onAuthDialogOk()
                }
                .setNegativeButton(R.string.no) { _, _ -> dismiss() }
                .create()
    }

    override fun onDetach () {
        // Cleared before super so the dialog holds no reference to a host it has left.
        listener = null
        super.onDetach()
    }

    interface Listener {
        fun onAuthDialogOk()
    }

    companion object {

        const val MESSAGE_KEY = "MESSAGE_KEY"
        const val TAG = "AuthDialog"

        fun newInstance (message: String) : AuthDialog =
                AuthDialog().apply {
                    arguments = Bundle().apply {
                        putString(MESSAGE_KEY, message)
                    }
                }
    }
}
