/*
 * Backend contract that RecognizerInstanceFactory fills with a local or model-based
 * implementation.
 */
package app.textrecognition;

interface RecognizerBackend {
    vision.BarcodeResult recognize(image.ImageInput input) throws mlkit.MlKitException;
    void release();
    void prepareModel() throws mlkit.MlKitException;
}
