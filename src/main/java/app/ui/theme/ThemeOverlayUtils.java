package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R$attr;

import wrapper.ThemedContextWrapper;

/**
 * Creates a context that applies the materialThemeOverlay theme, then any android:theme or theme
 * attribute on top of it.
 */
public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R$attr.theme};
    public static final int[] overlayAttrs = {R$attr.materialThemeOverlay};

    public static Context createOverlayContext(
            final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Determine if the Context needs to be overlaid based on the theme overlay attribute provided
        // via the style attribute
        boolean needsOverlay;
        int themeOverlayResId;

        // The overlay id comes from the view attributes first, then defStyleAttr, then
        // defStyleRes; 0 means none is set.
        TypedArray themeEnforcementTypedArray =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        themeOverlayResId = themeEnforcementTypedArray.getResourceId(0, 0);
        themeEnforcementTypedArray.recycle();

        // No wrapper is made when no overlay is set or the context already wraps this same
        // overlay, so repeated calls do not stack identical wrappers.
        needsOverlay =
                themeOverlayResId != 0
                        && !(context instanceof ThemedContextWrapper
                                && ((ThemedContextWrapper) context).themeResId == themeOverlayResId);

        Context themedContext = needsOverlay ? new ThemedContextWrapper(context, themeOverlayResId) : context;

        if (needsOverlay) {
            // Apply the theme given by the first theme attribute, or else by the second one,
            // on top of the overlaid context's theme.
            final TypedArray defStyleTypedArray =
                    context.obtainStyledAttributes(attrs, themeAttrs);
            int theme = defStyleTypedArray.getResourceId(0, 0);
            int theme2 = defStyleTypedArray.getResourceId(1, 0);
            defStyleTypedArray.recycle();
            // A nonzero first theme attribute wins over the second; when both are 0 nothing is
            // applied on top.
            theme = theme != 0 ? theme : theme2;
            if (theme != 0) {
                themedContext.getTheme().applyStyle(theme, true);
            }
        }

        return themedContext;
    }

}
