/*
 * Inflates a layout without attaching it and asks the app's mapper for its binding. If that mapper
 * returns null, each dependency mapper is tried in order.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** inflate: inflates a layout (not attached) and binds it through the app's mapper. */
public final class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new com.zenlavex.hdvideo.playvideo.DataBinderMapperImpl();

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Because attachToRoot is false, the parent only supplies layout params. The caller or
        // RecyclerView adds the view.
        View view = inflater.inflate(layoutId, parent, false);
        ViewDataBinding binding = MAPPER.getDataBinder(view, layoutId);
        // Once a mapper returns a binding, the later mappers are skipped. A null from every mapper
        // returns null.
        for (Object mapper : MAPPER.collectDependencies()) {
            if (binding == null) {
                binding = ((DataBinderMapper) mapper).getDataBinder(view, layoutId);
            }
        }
        return binding;
    }
}
