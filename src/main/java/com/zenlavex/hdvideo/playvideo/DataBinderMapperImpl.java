/*
 * Maps each of three list-row layouts to the data binding class that wraps it. The static table
 * gives each layout resource a binding type from 1 to 3. getDataBinder looks that type up, checks
 * that the view's tag is the layout's expected "layout/…_0" tag, and builds the matching binding.
 * collectDependencies adds the base adapters mapper, so data binding can also ask that mapper
 * about layouts missing from this table.
 */
package com.zenlavex.hdvideo.playvideo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.ui.adapters.FolderItemBinding;
import app.ui.adapters.VideoGridItemBinding;
import app.ui.adapters.VideoItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keys are layout resource ids and values are binding types: 1 is row_view_exo_play_list, 2 is
    * row_view_folder_list and 3 is row_view_video_list.
    */
   public static final SparseIntArray layoutIds;

   static {
      SparseIntArray ids = new SparseIntArray(3);
      layoutIds = ids;
      ids.put(R.layout.row_view_exo_play_list, 1);
      ids.put(R.layout.row_view_folder_list, 2);
      ids.put(R.layout.row_view_video_list, 3);
   }

   @Override
   public final List collectDependencies() {
      ArrayList mappers = new ArrayList(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding getDataBinder(View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, so a layout outside the table fails the
      // check below and gets null.
      int bindingType = layoutIds.get(layoutId);
      if (bindingType <= 0) {
         return null;
      } else {
         // The tag is only read for known layouts, so an untagged view of an unknown layout still
         // returns null rather than throwing.
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Type 1 builds a VideoItemBinding, type 2 a FolderItemBinding and type 3 a
            // VideoGridItemBinding; these class names do not match the layout names.
            if (bindingType != 1) {
               if (bindingType != 2) {
                  if (bindingType != 3) {
                     return null;
                  }

                  if ("layout/row_view_video_list_0".equals(tag)) {
                     return new VideoGridItemBinding(view);
                  }

                  String videoListMessage = "The tag for row_view_video_list is invalid. Received: ";
                  // A tagged view whose tag belongs to some other layout fails here, and the
                  // message includes the tag it received.
                  throw new IllegalArgumentException(videoListMessage + tag);
               }

               if ("layout/row_view_folder_list_0".equals(tag)) {
                  return new FolderItemBinding(view);
               }

               String folderListMessage = "The tag for row_view_folder_list is invalid. Received: ";
               throw new IllegalArgumentException(folderListMessage + tag);
            }

            if ("layout/row_view_exo_play_list_0".equals(tag)) {
               return new VideoItemBinding(view);
            }

            String playListMessage = "The tag for row_view_exo_play_list is invalid. Received: ";
            throw new IllegalArgumentException(playListMessage + tag);
         }
      }
   }
}
