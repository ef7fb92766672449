package resources;

import com.oblazo.zenefleet.R;

/**
 * Attribute sets read by the app's custom views.
 */
public final class StyleableAttributes {
    /** 0 bottom fade drawable, 1 top fade drawable. */
    public static final int[] FADING_EDGE_TEXT_VIEW = R.styleable.FadingEdgeTextView;

    private StyleableAttributes() {
    }
}
