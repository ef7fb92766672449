/*
 * Adapter whose process call forwards to TextRecognizer.buildLogEvent, casting the input to zzep
 * first, so any other input type fails with a ClassCastException.
 */
package app.textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzep;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzqs;

public final class RecognizerWrapper {
    public final TextRecognizer recognizer;

    public RecognizerWrapper(TextRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public final zzqs process(Object input, int value, zzmb logEvent) {
        return this.recognizer.buildLogEvent((zzep) input, value, logEvent);
    }
}
