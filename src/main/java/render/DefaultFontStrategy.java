package render;

import com.google.android.gms.internal.measurement.W1_2;

/**
 * The font strategy that MapUtils.createFontStrategy gives for key source 0 and any unknown one.
 * W1_2 is the shared base under which the build merged it with the storage helpers.
 */
public final class DefaultFontStrategy extends W1_2 {
}
