/*
 * Hands out a client for the given options: the recognizer comes from the shared
 * RecognizerInstanceFactory, so repeated options keys reuse one cached TextRecognizer, while each
 * call builds a new TextRecognizerClient around the executor that ExecutorSelector picks from the
 * options' own executor.
 */
package app.textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzrd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzro;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.concurrent.Executor;

public final class RecognizerProvider {
    private final RecognizerInstanceFactory cache;
    private final ExecutorSelector modelManager;

    RecognizerProvider(RecognizerInstanceFactory recognizerCache, ExecutorSelector modelManager) {
        cache = recognizerCache;
        this.modelManager = modelManager;
    }

    public final vision.BarcodeScannerClient create(vision.RecognitionOptions options) {
        TextRecognizer recognizer = (TextRecognizer) cache.get(options);

        Executor executor = modelManager.getExecutorToUse(options.getExecutor());

        zzrd loggingCategory = zzro.zzb(options.getLoggingName());
        return new TextRecognizerClient(recognizer, executor, loggingCategory, options);
    }
}
