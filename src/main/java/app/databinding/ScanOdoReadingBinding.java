/*
 * Declares the views of the odometer-scanning layout: a camera preview, a capture button, a guide
 * image and a reading text. The static inflate methods load fragment_scan_odo_reading and cast the
 * result. No variables are bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public abstract class ScanOdoReadingBinding extends ViewDataBinding {

    /**
     * Each view field is final and is set once by the constructor from the inflated layout.
     */
    public final ImageButton captureButton;
    public final PreviewView cameraPreview;
    public final ImageView odoGuideImage;
    public final TextView readingText;
    protected ScanOdoReadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton captureButton, PreviewView cameraPreview, ImageView odoGuideImage
        , TextView readingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.cameraPreview = cameraPreview;
        this.odoGuideImage = odoGuideImage;
        this.readingText = readingText;
    }

    public static ScanOdoReadingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanOdoReadingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the scan layout into root, attaching it only if attachToRoot is true, and casts
        // the result to this type.
        return (ScanOdoReadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_odo_reading, root, attachToRoot, component);
    }

}
