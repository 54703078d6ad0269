/*
 * Each value falls back to false or 0 when its attribute cannot be resolved from the context's
 * theme.
 */
package ui.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Holds theme attribute values resolved from the given context, together with the display density.
 */
public final class ThemeAttributes {

    public final boolean enabled;
    public final int primaryColor;
    public final int secondaryColor;
    public final float density;

    public ThemeAttributes(Context ctx) {
        TypedValue value = MaterialAttributes.resolve(ctx, 2130968929);
        // True only when the attribute resolves to a boolean with non-zero data; an integer 1 or a
        // missing attribute gives false.
        enabled = value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;

        value = MaterialAttributes.resolve(ctx, 2130968928);
        // Raw data of the resolved value, or 0 when the attribute is absent.
        primaryColor = value != null ? value.data : 0;

        value = MaterialAttributes.resolve(ctx, 2130968825);
        secondaryColor = value != null ? value.data : 0;

        // Density comes from the context's display metrics, not from the theme.
        density = ctx.getResources().getDisplayMetrics().density;
    }
}
