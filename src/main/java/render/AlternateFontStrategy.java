package render;

import com.google.android.gms.internal.measurement.W1_2;

/**
 * The font strategy that MapUtils.createFontStrategy gives for key source 1.
 */
public final class AlternateFontStrategy extends W1_2 {
}
