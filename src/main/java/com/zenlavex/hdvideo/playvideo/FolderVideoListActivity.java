/*
 * Lists the videos of one folder, whose bucket id and name arrive as the BUCKET_ID and BUCKET_NAME
 * intent extras. onCreate binds the required views the same way as the folder list, shows the
 * bucket name as the title, then shows the loading overlay and runs a LoaderRunnable on a
 * single-thread executor with a main-looper Handler. onResume refreshes the adapter once one has
 * been assigned. Back first goes to the ad manager and is only finished by callSuperBackPressed.
 */
package com.zenlavex.hdvideo.playvideo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import databinding.FolderVideoListBinding;
import databinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.player.listeners.StatusBarActivity;

import base.ScreenClickListener;

import app.video.list.FolderVideoListView;
import app.video.list.VideoListAdapter;

import app.ads.AdDisplayManager;

import actions.BackPressCallback;

import videolist.LoaderRunnable;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FolderVideoListActivity extends StatusBarActivity implements FolderVideoListView {
   /**
    * Starts empty, not null, so code reading it never sees null before loading.
    */
   public ArrayList videos = new ArrayList();
   /**
    * The empty defaults are replaced in onCreate by getStringExtra, which returns null when the
    * intent lacks the extra.
    */
   public String bucketName = "";
   public String bucketId = "";
   public FolderVideoListBinding binding;
   /**
    * Not created in onCreate, so onResume null-checks it before refreshing.
    */
   public VideoListAdapter videoAdapter;
   public static final int DEFAULT_CODE = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
      if (this.getActionBarCompat() != null) {
         this.getActionBarCompat().hide();
      }

      View view = this.getLayoutInflater().inflate(R.layout.activity_folder_video_list, null, false);
      // Binds the layout's views by id; a missing one fails with its resource name
      int missingId = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(R.id.iv_back, view);
      if (ivBack != null) {
         missingId = R.id.ll_ads_container;
         LinearLayout llAdsContainer = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_ads_container, view);
         if (llAdsContainer != null) {
            missingId = R.id.ll_titlebar;
            LinearLayout llTitlebar = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_titlebar, view);
            if (llTitlebar != null) {
               missingId = R.id.progress;
               ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(R.id.progress, view);
               if (progress != null) {
                  missingId = R.id.rl_loading;
                  RelativeLayout rlLoading = (RelativeLayout) ViewBindings.findChildViewById(R.id.rl_loading, view);
                  if (rlLoading != null) {
                     // rv_video_list and tv_title are not stored in missingId before their
                     // lookups; the else branches below record them on failure.
                     RecyclerView rvVideoList = (RecyclerView) ViewBindings.findChildViewById(R.id.rv_video_list, view);
                     if (rvVideoList != null) {
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(R.id.tv_title, view);
                        if (tvTitle != null) {
                           FolderVideoListBinding videoListBinding = new FolderVideoListBinding((RelativeLayout) view, ivBack, llAdsContainer, llTitlebar,
                                 progress, rlLoading, rvVideoList, tvTitle);
                           this.binding = videoListBinding;
                           this.setContentView((RelativeLayout) videoListBinding.root);
                           this.bucketId = this.getIntent().getStringExtra("BUCKET_ID");
                           this.bucketName = this.getIntent().getStringExtra("BUCKET_NAME");
                           this.findViewById(R.id.iv_back).setOnClickListener(new ScreenClickListener(14, this));
                           ((TextView) this.findViewById(R.id.tv_title)).setText(this.bucketName);
                           Executor executor = Executors.newSingleThreadExecutor();
                           Handler handler = new Handler(Looper.getMainLooper());
                           this.findViewById(R.id.rl_loading).setVisibility(View.VISIBLE);
                           // Loader code 10 here versus 9 in the folder list; both pass this
                           // activity and the main-thread Handler.
                           executor.execute(new LoaderRunnable(10, this, handler));
                           return;
                        }
                        missingId = R.id.tv_title;
                     } else {
                        missingId = R.id.rv_video_list;
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (AppPrefs.readBoolean(this, "key_reload_back", true)) {
         VideoListAdapter adapter = this.videoAdapter;
         if (adapter != null) {
            // Refreshes all rows from the adapter's current data without replacing the list.
            adapter.notifyDataSetChanged();
         }
      }

      if (AppPrefs.readBoolean(this, "key_is_bottom_native", false)) {
         AdDisplayManager.showNativeAd(this, (ViewGroup) this.findViewById(R.id.ll_ads_container), false);
      }

   }

   // Lets the back-press callback run the default back handling
   public static void callSuperBackPressed(FolderVideoListActivity activity) {
      activity.superOnBackPressed();
   }

   @Override
   public final void onBackPressed() {
      // Default back handling is not called here; it only happens if the callback given to the ad
      // manager calls it.
      AdDisplayManager.showBackAd(this, new BackPressCallback(18, this));
   }

   /**
    * Kept private because a static method cannot call super; callSuperBackPressed reaches it
    * through this instance method.
    */
   private void superOnBackPressed() {
      super.onBackPressed();
   }
}
