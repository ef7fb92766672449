/*
 * Camera screen for reading an odometer. After the CAMERA permission is checked or requested,
 * startCamera binds a preview and an image analysis use case to the view lifecycle, and each frame
 * given to the analyser on a single-thread executor is sent to ML Kit text recognition. Recognised
 * text is reduced to its longest run of 3 to 7 digits, kept in lastReading and shown in
 * readingText. The capture button pops this screen and passes the last reading to the listener;
 * with no reading yet it does nothing. onDestroyView releases the executor and recognizer that
 * startCamera created.
 */
package com.oblazo.zenefleet.view.trips

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.ScanOdoReadingBinding
import app.util.AppLog
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Camera screen that reads an odometer value. Camera frames go through ML Kit text recognition;
 * the longest run of digits seen is shown, and the capture button hands it to the listener and
 * closes the screen.
 */
class BarcodeScannerFragment : Fragment() {

    interface BarcodeListener {
        fun onCodeScanned(code: String)
    }

    private var binding: ScanOdoReadingBinding? = null
    /**
     * A plain field: after recreation the listener stays unset until setResultListener is called
     * again.
     */
    private var listener: BarcodeListener? = null
    private var lastReading: String? = null
    private var cameraExecutor: ExecutorService? = null
    private var recognizer: TextRecognizer? = null

    /**
     * Registered as a property so it exists before the fragment is created, as the activity result
     * API requires; a refusal closes the screen.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startCamera()
            } else {
                AppLog.logInfo(TAG, "camera permission refused")
                parentFragmentManager.popBackStack()
            }
        }

    fun setResultListener(listener: BarcodeListener) {
        this.listener = listener
    }

    fun isPermissionGranted(): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = ScanOdoReadingBinding.inflate(inflater, container, false)
        binding = newBinding
        newBinding.captureButton.setOnClickListener { deliverReading() }
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isPermissionGranted()) {
            startCamera()
        } else {
            permissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        cameraExecutor?.shutdown()
        cameraExecutor = null
        recognizer?.close()
        recognizer = null
        binding = null
        super.onDestroyView()
    }

    private fun startCamera() {
        val context = context ?: return
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            // The provider future may complete after the view is gone; binding is then null and
            // nothing is bound.
            val currentBinding = binding ?: return@addListener
            val provider = providerFuture.get()

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(currentBinding.cameraPreview.surfaceProvider)

            // Each startCamera call makes a new executor and recognizer; the fields keep only the
            // latest, for onDestroyView to release.
            val executor = Executors.newSingleThreadExecutor()
            cameraExecutor = executor
            val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            recognizer = textRecognizer

            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor) { image -> analyse(textRecognizer, image) }

            try {
                // Unbinding first makes a second startCamera call replace the earlier use cases
                // instead of adding to them.
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                AppLog.logException(TAG, "startCamera: binding failed", e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun analyse(textRecognizer: TextRecognizer, image: ImageProxy) {
        val mediaImage = image.image
        // Every path closes the ImageProxy; CameraX delivers no further frame until it is closed.
        if (mediaImage == null) {
            image.close()
            return
        }
        val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        textRecognizer.process(input)
            .addOnSuccessListener { text ->
                val reading = DIGITS.findAll(text.text).map { it.value }.maxByOrNull { it.length }
                // A frame without qualifying digits leaves the previous reading in place.
                if (reading != null) {
                    lastReading = reading
                    binding?.readingText?.text = reading
                }
            }
            .addOnFailureListener { e -> AppLog.logException(TAG, "analyse: recognition failed", e) }
            .addOnCompleteListener { image.close() }
    }

    private fun deliverReading() {
        val reading = lastReading ?: return
        // back on the reading screen first: the reading goes into the view it shows again
        parentFragmentManager.popBackStackImmediate()
        listener?.onCodeScanned(reading)
    }

    companion object {
        private val TAG = AppLog.tagFor(BarcodeScannerFragment::class.java)
        private val DIGITS = Regex("\\d{3,7}")

        @JvmStatic
        fun newInstance(): BarcodeScannerFragment = BarcodeScannerFragment()
    }
}
