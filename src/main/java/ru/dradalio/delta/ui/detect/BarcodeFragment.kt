/*
 * Reads a barcode from the camera preview and returns its text to the calling activity. The
 * preview surface drives the camera: the camera opens when the surface is created, after a
 * permission request if needed, and is released when the surface is destroyed. Every preview frame
 * goes to a ZXing reader, and the first frame that decodes finishes the activity.
 */
package ru.dradalio.delta.ui.detect

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import ru.dradalio.delta.ui.base.BaseFragment

@Suppress("DEPRECATION")
class BarcodeFragment : BaseFragment(), SurfaceHolder.Callback, Camera.PreviewCallback {
    private var camera: Camera? = null
    private val reader = MultiFormatReader()
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; if
     * permission is refused, the camera is never opened.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) open() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SurfaceView(context).also { it.holder.addCallback(this) }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) open()
        else permission.launch(Manifest.permission.CAMERA)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    /**
     * This pairs with open in surfaceCreated, so the camera is released when the screen goes away,
     * and clearing the field stops later use of a released camera.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.release()
        camera = null
    }

    private fun open() {
        // Camera.open() takes the first back-facing camera and returns null when there is none, in
        // which case nothing is set up.
        camera = Camera.open()?.apply {
            setPreviewDisplay((view as SurfaceView).holder)
            setPreviewCallback(this@BarcodeFragment)
            startPreview()
        }
    }

    /** Decodes an NV21 frame; a code found ends the activity with its text. */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // Only the luminance plane at the start of the NV21 buffer is read, over the full width
        // and height with no crop or mirroring.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        // A frame with no readable code throws NotFoundException; the exception is ignored, so the
        // next frame gets its turn.
        try {
            val text = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_NUMBER, text))
                finish()
            }
        } catch (e: NotFoundException) {
        }
    }

    companion object {
        const val EXTRA_NUMBER = "number"
    }
}
