/*
 * Runs the avatar image flow without a UI of its own. On first creation it shows UploadDialog if
 * the device has any camera, and otherwise goes straight to the gallery. It checks runtime
 * permission before starting the camera or gallery activity, then hands the returned URI or photo
 * file to the injected presenter. When the presenter reports success, it schedules a one-off
 * UploadJobService job with the file path. Every outcome reaches a Listener taken from the parent
 * fragment or the context. The presenter is attached in onCreate after injection and detached in
 * onDestroy.
 */
package ru.fenranor.lingo.upload_avatar.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.Lifetime

import java.io.File

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.R
import ru.fenranor.lingo.upload_avatar.UploadPresenter
import ru.fenranor.lingo.upload_avatar.injection.DaggerUploadComponent
import ru.fenranor.lingo.upload_avatar.injection.UploadModule
import ru.fenranor.lingo.upload_job.UploadJobService

/**
 * Фрагмент, отображающий диалог о выборе источника для получения изображения, и управляющий получением изображения,
 * загрузкой, сохранением на сервере.
 */
class UploadFragment : Fragment(), UploadDialog.Listener, UploadPresenter.View {

    /**
     * Set by injection in onCreate, so it must not be read before then.
     */
    @Inject
    lateinit var presenter: UploadPresenter

    @Inject
    lateinit var dispatcher: FirebaseJobDispatcher

    private var listener: Listener? = null

    /**
     * Target file for the camera, set just before the camera intent starts and read when the
     * result arrives. It is kept in instance state so it survives recreation while the camera app
     * is in front.
     */
    private var photoFile: File? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment != null) {
            listener = parentFragment as Listener
        } else {
            listener = context as Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before presenter.attach below, because presenter is lateinit
        // until inject runs.
        DaggerUploadComponent
                .builder()
                .appComponent((context!!.applicationContext as LingoApp).graph)
                .uploadModule(UploadModule(context!!))
                .build()
                .inject(this)

        presenter.attach(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // After recreation only the pending camera file is restored, so the flow does not start a
        // second time.
        if (savedInstanceState != null) {
            photoFile = savedInstanceState.getSerializable(PHOTO_FILE_KEY) as File?
        } else {
            // The !! throws if the fragment has no activity at this point.
            if (activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)!!) {
                UploadDialog.newInstance().show(childFragmentManager, UploadDialog.TAG)
            } else {
                uploadFromGallery()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(PHOTO_FILE_KEY, photoFile)
    }

    override fun onDestroy() {
        presenter.detach(this)

        super.onDestroy()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any result other than RESULT_OK, including the user backing out of the camera or
        // gallery, is reported as an error rather than a cancel, before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK) {
            listener!!.onProcessImageError()
            return
        }

        when (requestCode) {
            GET_FROM_GALLERY_REQUEST_CODE -> {
                // data?.data passes null to the presenter when the gallery returns no intent or no
                // URI.
                presenter.processUri(data?.data)
            }
            GET_FROM_CAMERA_REQUEST_CODE -> {
                // The camera writes to the URI given in EXTRA_OUTPUT, so the file chosen earlier
                // is used instead of the returned intent.
                presenter.processFile(photoFile)
            }
            else -> {
            }
        }
    }

    /**
     * An empty grantResults means the request was interrupted, and nothing is reported. A denial
     * is always reported as an error; the message is shown only when
     * shouldShowRequestPermissionRationale returns true.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // Index 0 is checked because exactly one permission is requested per code.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCameraActivity()
                } else if (grantResults.isNotEmpty()) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, CAMERA_PERMISSION)) {
                        showMessage(TAG, "Camera permission not granted")
                    }
                    listener!!.onProcessImageError()
                }
            }

            GALLERY_PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showGalleryActivity()
                } else if (grantResults.isNotEmpty()) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, GALLERY_PERMISSION)) {
                        showMessage(TAG, "Gallery permission not granted")
                    }
                    listener!!.onProcessImageError()
                }
            }
        }
    }

    private fun showCameraActivity() {

        if (activity == null) {
            return
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {

            val storageDir = activity!!
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            // Create the File where the photo should go
            photoFile = File(storageDir, (System.currentTimeMillis()).toString())

            // The file is turned into a content URI under the authority read from a string
            // resource. That authority must match a FileProvider declared for this directory, or
            // getUriForFile throws.
            val photoURI = FileProvider.getUriForFile(activity!!,
                    getString(R.string.upload_image_content_provider),
                    photoFile!!)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, GET_FROM_CAMERA_REQUEST_CODE)

        } else {
            showMessage(TAG, "Camera activity not found")
            listener!!.onProcessImageError()
        }
    }

    private fun showGalleryActivity() {

        if (activity == null) {
            return
        }

        //выбираем из галереи
        val photoGalleryIntent = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        // A null resolveActivity means no app can handle picking an image, so the error path is
        // taken instead of crashing in startActivityForResult.
        if (photoGalleryIntent.resolveActivity(activity!!.packageManager) != null) {
            startActivityForResult(photoGalleryIntent, GET_FROM_GALLERY_REQUEST_CODE)
        } else {
            showMessage(TAG, "Gallery activity not found")
            listener!!.onProcessImageError()
        }

    }


    override fun uploadFromCamera() {

        val context = context ?: return
        // If permission is already granted, the camera starts at once. Otherwise
        // Fragment.requestPermissions routes the answer to this fragment's
        // onRequestPermissionsResult with CAMERA_PERMISSION_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(context, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            showCameraActivity()
        } else {
            requestPermissions(arrayOf(CAMERA_PERMISSION),
                    CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    override fun uploadFromGallery() {

        val context = context ?: return

        // Gallery access is gated on GALLERY_PERMISSION, which is WRITE_EXTERNAL_STORAGE.
        if (ContextCompat.checkSelfPermission(context, GALLERY_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            showGalleryActivity()
        } else {
            requestPermissions(arrayOf(GALLERY_PERMISSION),
                    GALLERY_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Called when UploadDialog is cancelled, and reported to the host as a cancel rather than an
     * error.
     */
    override fun onCancel() {
        listener!!.onProcessImageCancel()
    }

    /**
     * All three presenter failure callbacks ignore their request code and message and map to
     * onProcessImageError. The safe call makes them do nothing once the listener has been cleared
     * in onDetach.
     */
    override fun onUnknownError(requestCode: Int) {
        listener?.onProcessImageError()
    }

    override fun onNetworkServerError(requestCode: Int, message: String?) {
        listener?.onProcessImageError()
    }

    override fun onNetworkIOError(requestCode: Int) {
        listener?.onProcessImageError()
    }

    override fun onProcessImageRequested() {
        listener?.onProcessImageRequested()
    }

    /**
     * The upload job is scheduled before the host is notified, so the upload is queued even if the
     * host reacts by removing this fragment.
     */
    override fun onProcessImageSuccess(file: File) {
        val bundle = Bundle()
        // The absolute path travels to the job as a string extra under this literal key.
        bundle.putString("FILE_PATH_KEY", file.absolutePath)

        // The job runs once, uses a fixed tag with setReplaceCurrent(true) so a newer image
        // replaces a pending upload, and uses Lifetime.FOREVER so it persists across device
        // reboots.
        val job = dispatcher.newJobBuilder()
                .setService(UploadJobService::class.java)
                .setTag("UploadJobService")
                .setRecurring(false)
                .setLifetime(Lifetime.FOREVER)
                // overwrite an existing job with the same tag
                .setReplaceCurrent(true)
                .setExtras(bundle)
                .build()

        dispatcher.schedule(job)

        listener?.onProcessImageSuccess(file)
    }

    private fun showMessage(tag: String, msg: String) {
    }

    /**
     * Интерфейс для событий загрузки изображения
     */
    interface Listener {

        /**
         * Загрузка изображения запущена. Изображение ещё не загружено.
         */
        fun onProcessImageRequested()

        /**
         * Изображение загружено успешно
         */
        fun onProcessImageSuccess(file: File)

        /**
         * Не удалось загрузить изображение
         */
        fun onProcessImageError()

        /**
         * Загрузка изображение запущена и отменена
         */
        fun onProcessImageCancel()
    }

    /**
     * Activity-result codes (1, 2) and permission-request codes (101, 102) are separate values, so
     * each callback's when only meets its own codes.
     */
    companion object {

        const val TAG = "PhotoUploadTag"

        const val GET_FROM_GALLERY_REQUEST_CODE = 1

        const val GET_FROM_CAMERA_REQUEST_CODE = 2

        const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        const val CAMERA_PERMISSION_REQUEST_CODE = 101

        const val GALLERY_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val GALLERY_PERMISSION_REQUEST_CODE = 102

        /**
         * Bundle key under which photoFile is saved in onSaveInstanceState and read back in
         * onActivityCreated.
         */
        const val PHOTO_FILE_KEY = "photoFileKey"

        /**
         * Creates the fragment with an empty arguments bundle. Any host that adds it must
         * implement Listener, or onAttach throws on the cast.
         */
        fun newInstance() = UploadFragment().apply {
            arguments = Bundle()
        }
    }
}
