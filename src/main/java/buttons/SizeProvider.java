/*
 * Reports a button's width, height, layout params and start and end padding.
 */
package buttons;

import android.view.ViewGroup;

/** material ExtendedFloatingActionButton's size provider. */
public interface SizeProvider {
    int getWidth();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getPaddingStart();

    int getPaddingEnd();
}
