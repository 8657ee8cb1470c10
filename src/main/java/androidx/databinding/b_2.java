package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** DataBindingUtil.inflate: inflates a layout (not attached) and binds it through the app's mapper. */
public final class b_2 {
    private static final DataBinderMapper MAPPER = new com.zenlavex.hdvideo.playvideo.DataBinderMapperImpl();

    public static ViewDataBinding a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        ViewDataBinding binding = MAPPER.b(view, layoutId);
        for (Object mapper : MAPPER.collectDependencies()) {
            if (binding == null) {
                binding = ((DataBinderMapper) mapper).b(view, layoutId);
            }
        }
        return binding;
    }
}
