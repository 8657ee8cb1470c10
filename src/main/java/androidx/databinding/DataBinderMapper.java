package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps an inflated layout to its binding; {@link #getDataBinder} returns null for layouts it does not know. */
public abstract class DataBinderMapper {

    /**
     * By default there are no further mappers, and DataBindingUtil asks them only after this one
     * returns null.
     */
    public List collectDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
