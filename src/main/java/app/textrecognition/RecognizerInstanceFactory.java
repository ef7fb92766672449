/*
 * Creates a TextRecognizer for an options key when the LazyInstanceMap base asks for one, which it
 * does the first time that key is requested. The options object supplies the logging name, the
 * bundled flag and the settings for the backend. The backend is chosen from the Play services APK
 * version and that bundled flag, and the TextRecognizer receives the backend together with the
 * logging category and the options.
 */
package app.textrecognition;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_common.zzrd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzro;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class RecognizerInstanceFactory extends LazyInstanceMap {

    private final MlKitContext contextProvider;

    public RecognizerInstanceFactory(MlKitContext contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    protected final Object create(Object options) {
        vision.RecognitionOptions recognitionOptions = (vision.RecognitionOptions) options;
        zzrd loggingCategory = zzro.zzb(recognitionOptions.getLoggingName());
        boolean enabled = TextRecognizer.enabled;
        Context context = contextProvider.getApplicationContext();

        RecognizerBackend backend;
        // Older Play services versions use the local backend unless the options ask otherwise
        if (playservices.ApiAvailability.getInstance().getApkVersion(context) < 204700000 && !recognitionOptions.isBundled()) {
            // Example: an APK version of 204600000 with isBundled() false lands here; with
            // isBundled() true the model backend is used whatever the version.
            backend = new LocalRecognizerBackend(context);
        } else {
            backend = new ModelRecognizerBackend(context, recognitionOptions, loggingCategory);
        }
        return new TextRecognizer(loggingCategory, backend, recognitionOptions);
    }
}
