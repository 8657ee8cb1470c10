/*
 * Data-binding base for a folder row that keeps the row's root layout and a public folder model,
 * which FolderItemBinding reads when it refreshes its texts.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zenlavex.hdvideo.playvideo.models.FolderList;

public abstract class AbstractFolderItemBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public FolderList folder;

    public AbstractFolderItemBinding(View view, RelativeLayout rootLayout) {
        super(view);
        this.rootLayout = rootLayout;
    }
}
