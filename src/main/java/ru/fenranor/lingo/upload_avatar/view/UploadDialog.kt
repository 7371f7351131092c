/*
 * Shows a list dialog of image sources and passes the user's choice to a Listener taken from the
 * parent fragment, or from the host activity when there is no parent. Item 0 calls
 * uploadFromGallery, item 1 calls uploadFromCamera, and cancelling the dialog calls onCancel. The
 * listener exists only between onAttach and onDetach, so every callback relies on the dialog being
 * attached.
 */
package ru.fenranor.lingo.upload_avatar.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

import ru.fenranor.lingo.R

/**
 * Диалог для выбора источника получения изображения для загрузки.
 */
class UploadDialog : DialogFragment() {

    private var listener: Listener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // A null parentFragment means the dialog was shown from the activity's fragment manager.
        // The cast throws ClassCastException if the chosen host does not implement Listener.
        if (parentFragment == null) {
            listener = activity as Listener
        } else {
            listener = parentFragment as Listener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
                .setItems(R.array.image_upload_options) { dialog, which ->
                    when (which) {
                        // Indices follow the order of entries in R.array.image_upload_options. Any
                        // other index is ignored.
                        0 -> listener!!.uploadFromGallery()
                        1 -> listener!!.uploadFromCamera()
                        else -> {
                        }
                    }
                }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)

        // This runs only when the dialog is cancelled, for example by back or an outside touch.
        // Picking an item dismisses the dialog without cancelling it, so the host never gets both
        // a choice and a cancel.
        listener!!.onCancel()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog does not keep a reference to its host after detach.
        listener = null
    }

    interface Listener {

        /**
         * Выбрана загрузка изображения с камеры
         */
        fun uploadFromCamera()

        /**
         * Выбрана загрузка изображения из галереи
         */
        fun uploadFromGallery()

        /**
         * Диалог закрыт, выбор не был сделан
         */
        fun onCancel()
    }

    companion object {
        const val TAG = "UploadDialog"

        fun newInstance(): UploadDialog = UploadDialog().apply {
            arguments = Bundle()
        }
    }
}
