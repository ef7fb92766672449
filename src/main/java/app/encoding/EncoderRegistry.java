package app.encoding;

import com.google.firebase.encoders.ValueEncoder;

/**
 * Registry of encoders keyed by the class of the encoded value.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

    /**
     * Registers an encoder for a class.
     */
    <U> T registerEncoder(Class<U> clazz, ValueEncoder<? super U> encoder);
}
