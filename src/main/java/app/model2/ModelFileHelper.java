/*
 * Holds model directory names built from one shared pattern and keeps the ML Kit context given to
 * its constructor.
 */
package app.model2;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Holds the directory names used for models.
 */
public class ModelFileHelper {

  private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");


  /**
   * Each constant fills a different word into the same format, giving separate directory names for
   * translate, custom and base models.
   */
  public static final String TRANSLATE_MODELS_DIR =
      String.format("com.google.mlkit.%s.models", "translate");
  public static final String CUSTOM_MODELS_DIR = String.format("com.google.mlkit.%s.models", "custom");

  /**
   * Package-private, unlike the two public names.
   */
  static final String BASE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "base");

  private final MlKitContext mlKitContext;

  public ModelFileHelper(MlKitContext mlKitContext) {
    this.mlKitContext = mlKitContext;
  }

}
