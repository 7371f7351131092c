/*
 * Shows a yes/no dialog that offers a content update. Choosing yes schedules a one-off background
 * job, run by ContentDownloadJobService, through the injected FirebaseJobDispatcher. Choosing no
 * runs an empty listener and only closes the dialog. The dispatcher field is lateinit and only
 * inject sets it, so the positive button would throw if pressed before inject ran.
 */
package ru.fenranor.lingo.update_dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.Lifetime
import javax.inject.Inject
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseDialogFragment
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService
import ru.fenranor.lingo.update_dialog.injection.DaggerUpdateDialogComponent
import ru.fenranor.lingo.update_dialog.injection.UpdateDialogModule

class UpdateDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var dispatcher: FirebaseJobDispatcher

    companion object {

        const val TAG = "UpdateDialogFragment"

        /**
         * The arguments bundle is empty, but attaching it still gives the fragment a non-null
         * arguments object.
         */
        fun newInstance(): UpdateDialogFragment {
            val args = Bundle()

            val fragment = UpdateDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getEventBusNeeded(): Boolean = false

    override fun inject(component: AppComponent) {
        // context!! throws if inject runs while the fragment is not attached.
        DaggerUpdateDialogComponent.builder()
                .appComponent(component)
                .updateDialogModule(UpdateDialogModule(context!!))
                .build().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context!!)
                .setTitle(R.string.update_available_dialog_title)
                .setMessage(R.string.update_available_dialog_message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    val job = dispatcher.newJobBuilder()
                            .setService(ContentDownloadJobService::class.java)
                            .setTag("ContentUpdateJobService")
                            .setRecurring(false)
                            .setLifetime(Lifetime.FOREVER)
                            .setReplaceCurrent(false)
                            .build()
                    // The job has a fixed tag and runs once. Lifetime.FOREVER lets it survive a
                    // device reboot. With replaceCurrent set to false, an already scheduled job
                    // with the same tag is kept rather than replaced.
                    dispatcher.schedule(job)
                }
                .setNegativeButton(R.string.no) { _, _ -> }
                .create()
    }
}
