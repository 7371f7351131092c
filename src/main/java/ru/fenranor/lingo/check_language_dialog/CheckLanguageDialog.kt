/*
 * Alert dialog shown when the selected languages are the same. OK only closes it. Settings closes
 * it, opens SettingsActivity and asks the host to finish through Listener. The host is found in
 * onAttach and dropped in onDetach, so the Settings callback does nothing while detached. No
 * injection or event bus is used.
 */
package ru.fenranor.lingo.check_language_dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseDialogFragment
import ru.fenranor.lingo.settings.SettingsActivity

class CheckLanguageDialog : BaseDialogFragment() {

    interface Listener{
        fun finishActivity()
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Prefers the hosting activity, then the parent fragment; if neither implements Listener,
        // it stays null.
        listener = if (context is Listener) context else parentFragment as? Listener
    }

    /**
     * Throws if the fragment has no context, since the builder needs one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(context ?: throw NullPointerException()).setMessage(R.string.langs_are_the_same).setPositiveButton(R.string.ok, object: DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface?, i: Int) {
                    di?.dismiss()
                }
            }).setNeutralButton(R.string.settings, object: DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface?, i: Int) {
                    di?.dismiss()
                    // The new activity starts before the host is told to finish, so Settings opens
                    // on top of a closing screen.
                    startActivity(Intent(context, SettingsActivity::class.java))
                    listener?.finishActivity()
                }
            }).create()

    override fun onDetach() {
        // Clearing the listener here stops the dialog from holding a finished host.
        listener = null
        super.onDetach()
    }

    /**
     * Left empty because the dialog has no injected fields.
     */
    override fun inject(component: AppComponent) {

    }

    companion object {
        const val TAG = "CheckLanguageDialog"

        fun newInstance(): CheckLanguageDialog{
            // The bundle is empty; the dialog takes no arguments.
            val args = Bundle()

            val fragment = CheckLanguageDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Tells the base class not to register this dialog with the event bus.
     */
    override fun getEventBusNeeded(): Boolean = false

}
