/*
 * Base activity that turns a picked photo into a cropped scan and builds a PDF from scanned items.
 * pickImage first checks runtime permissions and, if any are missing, requests them and reopens
 * the picker once they are granted. The picker's result goes to launcher, which starts
 * ScanActivity; the scanned Uri comes back through onActivityResult and is passed to the
 * subclass's createdImageUri. createPdf loads the current settings into mPdfOptions, asks for a
 * file name, confirms any overwrite and runs CreatePdf, which reports back through
 * onPDFCreationStarted and onPDFCreated. mPdfOptions and mImagesUri are shared state: resetValues
 * rebuilds them from preferences in onCreate and after each successful creation.
 */
package com.cyviren.cfdicreator.activities

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.colourmoon.imagepicker.CMImagePicker
import com.colourmoon.imagepicker.utils.ResultImage
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.activities.base.BaseActivity
import com.cyviren.cfdicreator.models.ScannedItem
import com.cyviren.cfdicreator.utils.CreatePdf
import com.cyviren.cfdicreator.utils.DialogUtils
import com.cyviren.cfdicreator.utils.FileUtils
import com.cyviren.cfdicreator.utils.ImageToPDFOptions
import com.cyviren.cfdicreator.utils.ImageUtils
import com.cyviren.cfdicreator.utils.OnPDFCreatedInterface
import com.cyviren.cfdicreator.utils.PageSizeUtils
import com.cyviren.cfdicreator.utils.StringUtils
import com.scanlibrary.ScanActivity
import java.io.File

abstract class PDFCreatorActivity : BaseActivity(), OnPDFCreatedInterface {

    /**
     * Set only by onPDFCreated, to the path reported by the last successful creation.
     */
    private var mPath: String? = null
    /**
     * Read once in onCreate from the "storage_location" preference, falling back to
     * StringUtils.defaultStorageLocation, and passed to every CreatePdf call.
     */
    private var mHomePath: String? = null

    private var mSharedPreferences: SharedPreferences? = null
    private var mPageSizeUtils: PageSizeUtils? = null
    /**
     * Set just before a permission request and read in onRequestPermissionsResult to decide
     * whether to reopen the picker.
     */
    private var mOpenSelectImages = false
    private var mMaterialDialog: MaterialDialog? = null

    // Images Options
    private var mFileUtils: FileUtils? = null
    /**
     * Replaced by a new object on every resetValues call, so names and settings applied by
     * createPdf do not carry over after a success.
     */
    private var mPdfOptions: ImageToPDFOptions? = null
    private var mButtonClicked = 0

    /**
     * These request codes tell results apart in onActivityResult; launcher starts the scanner with
     * INTENT_REQUEST_SCAN_IMAGE.
     */
    private val INTENT_REQUEST_APPLY_FILTER = 10
    private val INTENT_REQUEST_PREVIEW_IMAGE = 11
    private val INTENT_REQUEST_REARRANGE_IMAGE = 12
    private val INTENT_REQUEST_GET_IMAGES = 13

    private val INTENT_REQUEST_SCAN_IMAGE = 15

    /**
     * Both API branches of getRuntimePermissions use this one code, so one check in
     * onRequestPermissionsResult covers both permission sets.
     */
    private val PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_RESULT = 1

    val AUTHORITY_APP = "com.example.shareFile"

    val RESULT = "result"

    /**
     * Cleared by resetValues, refilled or replaced by onActivityResult, and copied into
     * mPdfOptions by createPdf.
     */
    var mImagesUri: ArrayList<String> = ArrayList()

    // Picked image is handed on to the scanner for cropping
    private val launcher = object : ResultImage() {
        // AndroidX requires registerForActivityResult before the activity reaches STARTED; running
        // it in this property initializer, during construction, meets that rule.
        override val result: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A non-OK result or a missing path is dropped without any message.
                val imagePath = result.data?.getStringExtra("RESULT_IMAGE_PATH")
                if (imagePath != null) {
                    val newIntent = Intent(baseContext, ScanActivity::class.java)
                    // The scanner gets both a file Uri and the raw path; its own result returns to
                    // onActivityResult under INTENT_REQUEST_SCAN_IMAGE.
                    newIntent.putExtra("PICKED_URI", Uri.fromFile(File(imagePath)))
                    newIntent.putExtra("PICKED_PATH", imagePath)
                    startActivityForResult(newIntent, INTENT_REQUEST_SCAN_IMAGE)
                }
            }
        }
    }
    override fun onPDFCreationStarted() {
        mMaterialDialog = DialogUtils.createAnimationDialog(this)
        // createAnimationDialog's result is null-checked before it is shown.
        if (mMaterialDialog != null) mMaterialDialog!!.show()
    }

    override fun onPDFCreated(success: Boolean, path: String?) {
        if (mMaterialDialog != null) mMaterialDialog!!.dismiss()
        // On failure the dialog is dismissed but mPdfOptions and mImagesUri are kept, so a retry
        // uses the same settings.
        if (!success) return
        mPath = path
        resetValues()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        mFileUtils = FileUtils(this)
        mPageSizeUtils = PageSizeUtils(this)
        mHomePath = mSharedPreferences!!.getString(
            "storage_location", StringUtils.defaultStorageLocation(
                this
            )
        )
        // resetValues reads mSharedPreferences, so it must run after that field is assigned above.
        resetValues()
    }

    /**
     * Called once for each successful scan, with the Uri that ScanActivity returned.
     */
    abstract fun createdImageUri(imageUri: Uri)

    fun pickImage() {
        // When permissions are missing this returns at once; onRequestPermissionsResult calls
        // pickImage again if they are granted.
        if (!getRuntimePermissions(true)) return
        val imagePicker = CMImagePicker(this, launcher)
        // Cropping in the picker is turned off because ScanActivity crops afterwards; camera and
        // gallery are both allowed.
        imagePicker.allowCrop(false)
            .allowCompress(true)
            .allowGalleryOnly(false)
            .allowCameraOnly(false)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("TEST","ActivityResult called")
        // Only OK results that carry data are handled; a cancelled picker, filter or preview
        // leaves mImagesUri unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {

                if (requestCode == INTENT_REQUEST_SCAN_IMAGE) {
                    if (resultCode == RESULT_OK) {
                        val bundle = data.extras
                        // The "scannedResult" extra is required; if extras or the Uri are missing,
                        // the !! operators throw.
                        val scannedUri = bundle!!.getParcelable<Uri>("scannedResult")
                        createdImageUri(scannedUri!!)
                    }
                } else {
                    if (requestCode == INTENT_REQUEST_APPLY_FILTER) {
                        // This branch refills the existing list in place, while the preview and
                        // rearrange branches replace the mImagesUri reference with the returned
                        // list.
                        mImagesUri.clear()
                        val result = data.getStringArrayListExtra(RESULT)!!
                        for (i in 0 until result.size) mImagesUri.add(result[i])
                    } else if (requestCode == INTENT_REQUEST_PREVIEW_IMAGE) {
                        mImagesUri = data.getStringArrayListExtra(RESULT)!!
                    } else if (requestCode == INTENT_REQUEST_REARRANGE_IMAGE) {
                        mImagesUri = data.getStringArrayListExtra(RESULT)!!
                    }
                }
            }
        }
    }

    private fun selectImages() {
    }

    private fun getRuntimePermissions(openImagesActivity: Boolean): Boolean {
        // Below API 33 the camera and legacy storage permissions are checked; from API 33,
        // READ_MEDIA_IMAGES replaces storage access.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                mOpenSelectImages = openImagesActivity
                this.requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_RESULT
                )
                // False tells pickImage to stop; the flow continues only through the permission
                // callback.
                return false
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                mOpenSelectImages = openImagesActivity
                this.requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    ),
                    PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_RESULT
                )
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults array means the request was interrupted, so nothing is done.
        if (grantResults.size == 0) return

        if (requestCode == PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_RESULT) {
            val numberNotGranted = ArrayList<Int>()
            // Collects the denied result codes; only whether the list is empty is used afterwards.
            for (permission in grantResults) if (permission != PackageManager.PERMISSION_GRANTED) numberNotGranted.add(
                permission
            )

            if (numberNotGranted.isEmpty()) {
                // pickImage checks permissions again, which now pass, and opens the picker.
                if (mOpenSelectImages) pickImage()
            } else {
                // Any denial shows a snackbar whose action opens this app's system settings page.
                StringUtils.showSnackbar(this,
                    getString(
                        R.string.snackbar_missing_permission
                    ),
                    getString(R.string.settings)
                ) {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:$packageName")
                        )
                    )
                }
            }
        }
    }



    /**
     * Method to create Pdf from Images
     *
     * @param items       : Selected list of Scanned Items
     * @param isgrayScale : Selected Image PDF is selected for Monochrome version
     */
    internal fun createPdf(items: ArrayList<ScannedItem>, isgrayScale: Boolean) {
        val activity = this
        // Each setter is skipped if mPdfOptions is null; after onCreate, resetValues has always
        // set it.
        if (mPdfOptions != null) mPdfOptions!!.setImagesUri(mImagesUri)
        if (mPdfOptions != null) mPdfOptions!!.setScannedItems(items)
        if (mPdfOptions != null) mPdfOptions!!.setPageSize(PageSizeUtils.mPageSize)
        if (mPdfOptions != null) mPdfOptions!!.setImageScaleType(
            ImageUtils.mImageScaleType)
        // A blank name only shows a snackbar and creates nothing.
        DialogUtils.createCustomDialog(this, R.string.creating_pdf,
            R.string.enter_file_name)
            .input(getString(R.string.example), null
            ) { _: MaterialDialog, input ->
                if (StringUtils.isEmpty(input)) {
                    StringUtils.showSnackbar(activity, activity.getString(R.string.snackbar_name_not_blank))
                } else {
                    val fileName = input.toString()
                    // Existence is checked on the name plus the pdf_ext string, so input "invoice"
                    // is checked as "invoice" followed by that extension.
                    if (FileUtils(activity).isFileExist(fileName + this.getString(R.string.pdf_ext), activity)) {
                        // Confirming keeps the name; declining calls createPdf again, which
                        // reapplies the options and shows the name prompt again with the same
                        // items.
                        DialogUtils.createOverwriteDialog(activity)
                            .onPositive { _, _ ->
                                if (mPdfOptions != null) mPdfOptions?.setOutFileName(
                                    fileName)
                                // When CreatePdf invokes the trailing block, it starts the intent
                                // from OpenLastDocIntent(true) and finishes this activity.
                                CreatePdf(mPdfOptions, mHomePath, activity, activity
                                ) {
                                    startActivity(
                                        activity.OpenLastDocIntent(true))
                                    finish()
                                }.execute()
                            }
                            .onNegative { _, _ ->
                                createPdf(items, isgrayScale)
                            }.show()
                    } else {
                        if (mPdfOptions != null) mPdfOptions?.setOutFileName(
                            fileName)
                        // A new name follows the same path as a confirmed overwrite, without
                        // asking.
                        CreatePdf(mPdfOptions, mHomePath, activity, activity
                        ) {
                            startActivity(
                                activity.OpenLastDocIntent(true))
                            finish()
                        }.execute()
                    }
                }
            }.show()
    }

    /**
     * Defaults when preferences are unset: quality 30, border 0, page size "A4" and scale type
     * "maintain_aspect_ratio"; margins are always 20 on every side and password protection is off.
     */
    private fun resetValues() {
        mPdfOptions = ImageToPDFOptions()
        val quality: Int
        val margin: Int
        quality = mSharedPreferences!!.getInt("DefaultCompression", 30)

        margin = 20
        mPdfOptions!!.borderWidth = mSharedPreferences!!.getInt("Image_border_text", 0)
        // The quality number is passed on as a string, so 30 becomes "30".
        mPdfOptions?.setQualityString(quality.toString())

        mPdfOptions?.setPageSize(
            mSharedPreferences!!.getString(
                "DefaultPageSize",
                "A4"
            )
        )
        mPdfOptions?.setPasswordProtected(false)
        mImagesUri.clear()
        // ImageUtils.mImageScaleType is static state shared outside this activity; createPdf
        // copies it back into mPdfOptions.
        ImageUtils.mImageScaleType = mSharedPreferences!!.getString("image_scale_type", "maintain_aspect_ratio")!!
        mPdfOptions?.setMargins(margin, margin, margin, margin)
    }

}
