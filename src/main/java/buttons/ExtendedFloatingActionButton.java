package buttons;

import android.content.Context;
import android.widget.Button;

/** material ExtendedFloatingActionButton with the padding fields ({@code y} start, {@code z} end) the merged size provider reads. */
public class ExtendedFloatingActionButton extends Button {
    public int y;
    public int z;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public int getCollapsedPadding() {
        return (getMeasuredHeight() - getMeasuredWidth()) / 2;
    }
}
