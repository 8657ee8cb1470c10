/*
 * Shows the list of video folders and starts loading them in the background. onCreate looks up
 * each required view, builds the FolderListBinding, puts the FolderListAdapter on a vertical
 * RecyclerView, wires the back and notification icons, then shows the loading overlay and runs a
 * LoaderRunnable on a new single-thread executor with a main-looper Handler. onResume pushes the
 * folders field into the adapter and refreshes it, but only once that field has been set, and may
 * show a native ad. Back does not leave the screen; it opens an exit popup whose buttons decide
 * what happens.
 */
package com.zenlavex.hdvideo.playvideo;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listeners.CancelOrExpandClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewBindings;
import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.player.listeners.FolderClickHandler;
import app.player.listeners.StatusBarActivity;

import videolist.FolderListView;

import app.ads.AdDisplayManager;

import compat.PermissionCompat;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.folders.FolderListAdapter;

import databinding.FolderListBinding;

import common.ExitPopupDialog;
import common.AdapterRefreshRunnable;

import videolist.LoaderRunnable;

public class FolderListActivity extends StatusBarActivity implements FolderListView {
   /**
    * Stays null until something assigns it, and onResume skips the adapter refresh while it is
    * null.
    */
   public ArrayList folders;
   public FolderListAdapter folderAdapter;
   public FolderListBinding binding;
   public static final int DEFAULT_CODE = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
      if (this.getActionBarCompat() != null) {
         this.getActionBarCompat().hide();
      }

      View view = this.getLayoutInflater().inflate(R.layout.activity_folder_list, null, false);
      // Binds the layout's views by id; a missing one fails with its resource name
      int missingId = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(R.id.iv_back, view);
      if (ivBack != null) {
         ImageView ivNotification = (ImageView) ViewBindings.findChildViewById(R.id.iv_notification, view);
         // When the notification icon is missing, the else branch at the bottom records its id,
         // because missingId still holds the back icon's id at this point.
         if (ivNotification != null) {
            missingId = R.id.ll_ads_container;
            LinearLayout llAdsContainer = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_ads_container, view);
            if (llAdsContainer != null) {
               missingId = R.id.ll_titlebar;
               LinearLayout llTitlebar = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_titlebar, view);
               if (llTitlebar != null) {
                  missingId = R.id.progress;
                  ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(R.id.progress, view);
                  if (progress != null) {
                     missingId = R.id.progress_loader;
                     ProgressBar progressLoader = (ProgressBar) ViewBindings.findChildViewById(R.id.progress_loader, view);
                     if (progressLoader != null) {
                        missingId = R.id.rl_empty_lay;
                        RelativeLayout rlEmptyLay = (RelativeLayout) ViewBindings.findChildViewById(R.id.rl_empty_lay, view);
                        if (rlEmptyLay != null) {
                           // As with the notification icon, a missing rl_loading is recorded by
                           // its else branch, not before the lookup.
                           RelativeLayout rlLoading = (RelativeLayout) ViewBindings.findChildViewById(R.id.rl_loading, view);
                           if (rlLoading != null) {
                              // The inflated root is passed twice to the binding, once as its root
                              // and once as its own rootLayout field.
                              RelativeLayout rootLayout = (RelativeLayout) view;
                              missingId = R.id.rv_folder_list;
                              RecyclerView rvFolderList = (RecyclerView) ViewBindings.findChildViewById(R.id.rv_folder_list, view);
                              if (rvFolderList != null) {
                                 missingId = R.id.tv_title;
                                 TextView tvTitle = (TextView) ViewBindings.findChildViewById(R.id.tv_title, view);
                                 if (tvTitle != null) {
                                    FolderListBinding folderListBinding = new FolderListBinding(rootLayout, ivBack,
                                          ivNotification, llAdsContainer, llTitlebar, progress, progressLoader,
                                          rlEmptyLay, rlLoading, rootLayout, rvFolderList, tvTitle);
                                    this.binding = folderListBinding;
                                    this.setContentView((RelativeLayout) folderListBinding.root);
                                    // Vertical and not reversed, so the first folder is drawn at
                                    // the top.
                                    this.binding.rvFolderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                    // The activity is passed as both constructor arguments.
                                    FolderListAdapter adapter = new FolderListAdapter(this, this);
                                    this.folderAdapter = adapter;
                                    this.binding.rvFolderList.setAdapter(adapter);
                                    // The back icon and the popup's exit button share
                                    // FolderClickHandler, with codes 0 and 2; code 1 is used for
                                    // the notification icon.
                                    this.findViewById(R.id.iv_back).setOnClickListener(new FolderClickHandler(this, 0));
                                    ImageView notificationView = (ImageView) this.findViewById(R.id.iv_notification);
                                    // The POST_NOTIFICATIONS runtime permission only exists from
                                    // API 33. Below that level the icon is always hidden. On 33
                                    // and later it is forced visible only when the permission is
                                    // denied, and it gets a click listener either way.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                       if (PermissionCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
                                          notificationView.setVisibility(View.VISIBLE);
                                       }

                                       notificationView.setOnClickListener(new FolderClickHandler(this, 1));
                                    } else {
                                       notificationView.setVisibility(View.GONE);
                                    }

                                    // A new executor is created on each onCreate. Only the
                                    // runnable holds the Handler, which lets it post work back to
                                    // the main thread.
                                    Executor executor = Executors.newSingleThreadExecutor();
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    // The overlay is made visible before loading starts, so it is
                                    // already showing when the runnable begins.
                                    this.findViewById(R.id.rl_loading).setVisibility(View.VISIBLE);
                                    executor.execute(new LoaderRunnable(9, this, handler));
                                    return;
                                 }
                              }
                           } else {
                              missingId = R.id.rl_loading;
                           }
                        }
                     }
                  }
               }
            }
         } else {
            missingId = R.id.iv_notification;
         }
      }

      // getResourceName gives the package-qualified name of the first missing id, which makes the
      // message name the exact view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Defaults to true, so a missing "key_reload_back" preference still reloads the list.
      if (AppPrefs.readBoolean(this, "key_reload_back", true)) {
         ArrayList currentFolders = this.folders;
         if (currentFolders != null) {
            // The cache size equals the folder count, so for example 12 folders keep all 12 row
            // views cached instead of rebinding them on scroll.
            this.binding.rvFolderList.setItemViewCacheSize(currentFolders.size());
            FolderListAdapter adapter = this.folderAdapter;
            // The adapter's items become the same list object as the folders field, so later
            // changes to that list show up in the adapter.
            adapter.items = this.folders;
            // onResume already runs on the UI thread, so runOnUiThread runs the refresh straight
            // away instead of posting it.
            this.runOnUiThread(new AdapterRefreshRunnable(3, adapter));
         }
      }

      // Off by default; the bottom native ad is only shown when "key_is_bottom_native" has been
      // stored as true.
      if (AppPrefs.readBoolean(this, "key_is_bottom_native", false)) {
         AdDisplayManager.showNativeAd(this, (ViewGroup) this.findViewById(R.id.ll_ads_container), false);
      }

      // This check has no API level guard. The icon is hidden whenever the permission is granted
      // at resume, even if onCreate made it visible.
      if (PermissionCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
         this.findViewById(R.id.iv_notification).setVisibility(View.GONE);
      }

   }

   @Override
   public final void onBackPressed() {
      // Back never finishes the activity here; only the popup's exit and cancel listeners act on
      // it.
      ExitPopupDialog dialog = new ExitPopupDialog(this);
      dialog.setContentView(R.layout.layout_exit_popup);
      // Cancelable, so back or an outside touch closes the popup without triggering either button.
      dialog.setCancelable(true);
      AdDisplayManager.showStartNative(this, (ViewGroup) dialog.findViewById(R.id.ll_ads_container));
      ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new CancelOrExpandClickListener(3, this, dialog));
      ((TextView) dialog.findViewById(R.id.tv_exit)).setOnClickListener(new FolderClickHandler(this, 2));
      dialog.show();
   }
}
