/*
 * Shows a yes/no dialog asking whether to reset the game, and passes a yes to the injected
 * presenter. The presenter is injected and attached in onAttach, before onCreateDialog builds the
 * button that calls it, and it is detached in onDetach. The presenter reports back through the
 * View callbacks, and both success and an unknown error close the dialog.
 */
package ru.fenranor.lingo.game_play_cancel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.R
import ru.fenranor.lingo.game_play_cancel.injection.DaggerGamePlayCancelComponent

class GameCancelDialogFragment : DialogFragment(), GamePlayCancelPresenter.View {

    @Inject
    lateinit var presenter: GamePlayCancelPresenter

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // Injection has to finish before presenter.attach on the next line, because the presenter
        // field is lateinit until inject fills it.
        DaggerGamePlayCancelComponent.builder()
                .appComponent((context?.applicationContext as LingoApp).graph)
                .build().inject(this)

        presenter.attach(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context, the fragment is not attached and there is nothing to build the dialog
        // with, so this throws.
        return AlertDialog.Builder(context ?: throw NullPointerException())
                .setMessage(R.string.reset_game)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.cancel() }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .setCancelable(true)
                .setOnCancelListener { dialog -> dialog.dismiss() }
                .create()
    }

    override fun onDetach() {
        presenter.detach(this)
        super.onDetach()
    }

    override fun onUnknownError(requestCode: Int) = dismiss()
    override fun onCancelSuccess() = dismiss()

    companion object {
        const val TAG = "GameCancelDialogFragment"

        // The arguments bundle is empty, because the dialog takes no parameters.
        fun newInstance(): GameCancelDialogFragment {
            val args = Bundle()
            val fragment = GameCancelDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
