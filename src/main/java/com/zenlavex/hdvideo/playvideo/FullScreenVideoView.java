package com.zenlavex.hdvideo.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView whose measured size comes from the parent's measure specs.
 */
public class FullScreenVideoView extends VideoView {
   public FullScreenVideoView(Context context) {
      super(context);
   }

   public FullScreenVideoView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   // Takes the size offered by the parent instead of the video's aspect ratio
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // VideoView's own measuring still runs first; its result stays only where the parent sets no
      // size.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.setMeasuredDimension(getDefaultSize(getMeasuredWidth(), widthMeasureSpec), getDefaultSize(getMeasuredHeight(), heightMeasureSpec));
   }
}
