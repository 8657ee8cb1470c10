package buttons;

import android.content.Context;
import android.widget.Button;

/** material ExtendedFloatingActionButton with the padding fields the merged size provider reads. */
public class ExtendedFloatingActionButton extends Button {
    public int extendedPaddingStart;
    public int extendedPaddingEnd;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public int getCollapsedPadding() {
        // Half of height minus width. For example, 56 high and 40 wide gives 8. Sizes are 0 before
        // the first measure.
        return (getMeasuredHeight() - getMeasuredWidth()) / 2;
    }
}
