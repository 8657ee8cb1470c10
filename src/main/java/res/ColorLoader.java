/*
 * Resolves a colour resource id to its int value, applying the theme where the platform supports
 * it.
 */
package res;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** Colour lookup through ResourcesCompat. */
public final class ColorLoader {

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
