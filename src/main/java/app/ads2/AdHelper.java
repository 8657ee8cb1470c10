/*
 * Adapts one stored delegate object to many callback, encoder and service interfaces: each method
 * casts delegate to the class it needs and acts on it. The constructor sets both delegate and
 * type. An int alone yields either an AdRequestBuilder seeded with one device id or, for type 25,
 * an EAN-13 encoder; the other constructors store the object they are given. Within this class
 * only onApplyWindowInsets reads type, taking the toolbar branch for 9 and the scrim-layout branch
 * for any other value. Calling a method whose cast does not match the delegate's class throws
 * ClassCastException, so each instance serves only the methods that fit its delegate.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import config.AppConfigCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.AppPrefs;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.AdFlags;
import textlayout.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import buttons.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import insets.RelativePadding;
import insets.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.zenlavex.hdvideo.playvideo.MainActivity;

import util.EventReporter;

import app.ads.AdDisplayManager;
import app.ads.AppConfigService;

import app.player.listeners.ListenerHolder;

import status.ResolutionParcel;

import http.ResponseContent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import logging.AdLog;

import viewcompat.WindowInsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.ViewCompatHelper;
import viewcompat.ViewLayoutHelper;
import viewcompat.ViewRegistry;

import textlayout.TypefaceCallback;

import app.core.ResponseConverter;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.parcel.AdRequestBuilder;
import app.parcel.FlagStore;

public final class AdHelper
    implements FutureCallback,
        client.ConnectionReportCallback,
        api.ConnectionFailedListener,
        client.ConnectionFailedCallback,
        InsetsListener,
        TypefaceCallback,
        buttons.SizeProvider,
        insets.RelativeInsetsListener,
        motion.ViewCallback,
        menu.MenuCallback,
        support.Action,
        reflect.InstanceFactory,
        barcode.BarcodeWriter,
        ResponseConverter,
        referrer.ReferrerCallback {

  /**
   * The single object every interface method works on; its runtime class must match the cast in
   * whichever method is called.
   */
  public final Object delegate;

  /**
   * Type 25 gets an EAN-13 encoder, which encode needs; any other number gets a new
   * AdRequestBuilder, which applyExtras and AdRequestHolder need.
   */
  public AdHelper(int delegateType) {
    this.type = delegateType;
    if (delegateType != 25) {
      AdRequestBuilder builder = new AdRequestBuilder();
      this.delegate = builder;
      // The builder starts with this one id in deviceIds, and applyExtras removes the same id
      // again when the adapter bundle asks for live ads.
      builder.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
    } else {
      this.delegate = new ean.Ean13Encoder(0);
    }
  }

  /**
   * Tags the instance as type 18 and keeps the group's overlay, not the group itself, as delegate.
   */
  public AdHelper(ViewGroup viewGroup) {
    this.type = 18;
    this.delegate = viewGroup.getOverlay();
  }

  /**
   * Nothing checks that object fits delegateType; a mismatch only shows when a method casts it.
   */
  public AdHelper(int delegateType, Object object) {
    this.type = delegateType;
    this.delegate = object;
  }

  public AdHelper(MaterialButtonToggleGroup group) {
    this(12, group);
  }

  /**
   * Public and mutable; onApplyWindowInsets switches on it on every call, so changing it later
   * changes which branch runs.
   */
  public int type;

  @Override
  public final int getWidth() {
    // For example, measured width 200, collapsed padding 16, start 10 and end 12 give 200 - 32 + 10 + 12
    // = 190.
    return ((ExtendedFloatingActionButton) this.delegate).getMeasuredWidth()
        - ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding() * 2
        + ((ExtendedFloatingActionButton) this.delegate).extendedPaddingStart
        + ((ExtendedFloatingActionButton) this.delegate).extendedPaddingEnd;
  }

  @Override
  public final int getHeight() {
    return ((ExtendedFloatingActionButton) this.delegate).getMeasuredHeight();
  }

  /**
   * Builds a new params object on each call, wrapping content in both directions.
   */
  @Override
  public final ViewGroup.LayoutParams getLayoutParams() {
    return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Never consumes the selection; the getClass call still throws NullPointerException when
   * delegate is null.
   */
  @Override
  public final boolean onMenuItemSelected(menu.MenuModel menuModel, MenuItem menuItem) {
    ((NavigationView) this.delegate).getClass();
    return false;
  }

  @Override
  public final void onMenuModeChange(menu.MenuModel menuModel) {}

  /**
   * A null drawable leaves the button's current image in place rather than clearing it.
   */
  public final void setIcon(Drawable drawable) {
    if (drawable != null) {
      ((FloatingActionButton) this.delegate).setImageDrawable(drawable);
    }
  }

  @Override
  public final int getPaddingEnd() {
    return ((ExtendedFloatingActionButton) this.delegate).extendedPaddingEnd;
  }

  @Override
  public final int getPaddingStart() {
    return ((ExtendedFloatingActionButton) this.delegate).extendedPaddingStart;
  }

  /**
   * A status code of 0 counts as success and starts a service request with the client's own
   * scopes. Any other code goes to the client's failedListener, and is dropped when none is set.
   */
  @Override
  public final void onReportConnection(ResolutionParcel resolutionParcel) {
    boolean succeeded = resolutionParcel.statusCode == 0;
    client.ServiceClient serviceClient = (client.ServiceClient) this.delegate;
    if (succeeded) {
      serviceClient.requestService(null, serviceClient.getScopes());
    } else {
      client.ConnectionFailedCallback failedCallback = serviceClient.failedListener;
      if (failedCallback != null) {
        failedCallback.onConnectionFailed(resolutionParcel);
      }
    }
  }

  /**
   * Passes the failure through unchanged to the delegate's connection callbacks.
   */
  @Override
  public final void onConnectionFailed(ResolutionParcel resolutionParcel) {
    ((api.ConnectionCallbacks) this.delegate).onConnectionFailed(resolutionParcel);
  }

  /**
   * Only logs; the cast still throws ClassCastException if the result is not a WebViewHandle.
   */
  @Override
  public final void onSuccess(Object object) {
    signals.WebViewHandle webViewHandle = (signals.WebViewHandle) object;
    AdLog.info("Initialized webview successfully for SDKCore.");
  }

  /**
   * Reports the failure three ways, in this order: to the runtime's error reporter under a fixed
   * tag, as an "sgf" event whose reason is the throwable's message, and to the error log.
   */
  @Override
  public final void onFailure(Throwable throwable) {
    runtime.AdRuntime.instance.errorReporter.report(
        "SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
    signals.SignalGenerator signalGenerator = (signals.SignalGenerator) this.delegate;
    EventReporter.report(
        signalGenerator.eventSink,
        signalGenerator.eventContext,
        "sgf",
        new Pair("sgf_reason", throwable.getMessage()));
    AdLog.error("Failed to initialize webview for loading SDKCore. ", throwable);
  }

  /**
   * Adds the bottom inset and the horizontal insets to the values already in padding, writes them
   * back into padding, and applies them to the view as relative padding. For example, with left
   * inset 10, right 20, start 4 and end 6, left-to-right gives start 14 and end 26, while
   * right-to-left gives start 24 and end 16.
   */
  @Override
  public final WindowInsetsCompat onApplyRelativeInsets(
      View view, WindowInsetsCompat descriptorParcel, RelativePadding padding) {
    int bottomInset = descriptorParcel.getInsetBottom();
    int systemWindowInsetBottom = padding.bottom;
    padding.bottom = systemWindowInsetBottom + bottomInset;
    WeakHashMap weakHashMap = ViewRegistry.views;
    // Layout direction 1 is right-to-left, in which the start edge is the right one.
    int isRtl = ViewLayoutHelper.getLayoutDirection(view) == 1 ? 1 : 0;
    int leftInset = descriptorParcel.getInsetLeft();
    int rightInset = descriptorParcel.getInsetRight();
    int systemWindowInsetLeft = padding.start;
    int startInset = leftInset;
    if (isRtl != 0) {
      startInset = rightInset;
    }
    int systemWindowInsetLeft2 = systemWindowInsetLeft + startInset;
    padding.start = systemWindowInsetLeft2;
    int systemWindowInsetRight = padding.end;
    int endInset = rightInset;
    if (isRtl != 0) {
      endInset = leftInset;
    }
    int systemWindowInsetRight2 = systemWindowInsetRight + endInset;
    padding.end = systemWindowInsetRight2;
    // The top padding is applied as stored; only bottom, start and end change.
    ViewLayoutHelper.setPaddingRelative(
        view, systemWindowInsetLeft2, padding.top, systemWindowInsetRight2, padding.bottom);
    // The insets are returned as received, without consuming them.
    return descriptorParcel;
  }

  /**
   * The layout is recalculated only when updateTypeface reports that the typeface changed.
   */
  @Override
  public final void applyTypeface(Typeface typeface) {
    textlayout.CollapsingTextRenderer renderer = (textlayout.CollapsingTextRenderer) this.delegate;
    if (renderer.updateTypeface(typeface)) {
      renderer.recalculate(false);
    }
  }

  public final void handleOverlayEvent(OverlayEvent eventObject) {
    overlay.OverlayEventHandler handler = (overlay.OverlayEventHandler) this.delegate;
    handler.getClass();
    // The event's session id is stored only when non-empty and flag AdFlags.o9 is off.
    if (!TextUtils.isEmpty(eventObject.b)) {
      AdFlag flag = AdFlags.o9;
      if (!((Boolean) FlagStore.instance.flags.read(flag)).booleanValue()) {
        handler.sessionId = eventObject.b;
      }
    }
    // Codes 8152, 8153 and 8155 each dispatch one named callback, 8157 resets the session, and
    // 8160 to 8162 report a failure; any other code is ignored after the session-id step above.
    switch (eventObject.a) {
      case 8152:
        handler.dispatch("onLMDOverlayOpened");
        return;
      case 8153:
        handler.dispatch("onLMDOverlayClicked");
        return;
      case 8155:
        handler.dispatch("onLMDOverlayClose");
        return;
      case 8157:
        // Runs after the session id may have been set above, so this reset wins for the same
        // event.
        handler.sessionId = null;
        handler.sessionData = null;
        handler.active = false;
        return;
      case 8160:
      case 8161:
      case 8162:
        HashMap hashMap = new HashMap();
        // The failing code itself is sent as a string, for example "8161".
        hashMap.put("error", String.valueOf(eventObject.a));
        handler.dispatchWithParams("onLMDOverlayFailedToOpen", hashMap);
        return;
      default:
        return;
    }
  }

  /**
   * Type 9 handles a collapsing toolbar; every other type treats delegate as a scrim frame layout.
   */
  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat descriptorParcel) {
    WindowInsetsCompat descriptorParcel2;
    viewcompat.InsetsState insetsState = descriptorParcel.state;
    switch (this.type) {
      default:
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.delegate;
        // The Rect is allocated once, then reused and overwritten on later calls.
        if (scrimInsetsFrameLayout.insets == null) {
          scrimInsetsFrameLayout.insets = new Rect();
        }
        scrimInsetsFrameLayout.insets.set(
            descriptorParcel.getInsetLeft(),
            descriptorParcel.getInsetTop(),
            descriptorParcel.getInsetRight(),
            descriptorParcel.getInsetBottom());
        // Called after insets holds the new values, so the layout sees the current edges.
        scrimInsetsFrameLayout.onInsetsChanged(descriptorParcel);
        // Drawing is skipped when the insets are all zero or insetForeground is null.
        scrimInsetsFrameLayout.setWillNotDraw(
            insetsState.getInsets().equals(graphicscompat.InsetValues.NONE)
                || scrimInsetsFrameLayout.insetForeground == null);
        WeakHashMap weakHashMap = ViewRegistry.views;
        // Schedules a redraw on the next animation frame so the scrim matches the new insets.
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        return insetsState.consumeInsets();
      case 9:
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.delegate;
        collapsingToolbarLayout.getClass();
        WeakHashMap weakHashMap2 = ViewRegistry.views;
        // When the toolbar does not fit system windows, the insets it remembers are null.
        descriptorParcel2 = null;
        if (ViewCompatHelper.getFitsSystemWindows(collapsingToolbarLayout)) {
          descriptorParcel2 = descriptorParcel;
        }
        // Layout is requested only when the remembered insets change, so repeated identical insets
        // cause no extra layout pass.
        if (!compat.ObjectHelper.areEqual(collapsingToolbarLayout.lastInsets, descriptorParcel2)) {
          collapsingToolbarLayout.lastInsets = descriptorParcel2;
          collapsingToolbarLayout.requestLayout();
        }
        return insetsState.consumeInsets();
    }
  }

  @Override
  public final Object convert(Object consumer) {
    ResponseContent responseContent = (ResponseContent) consumer;
    return Optional.ofNullable(((ResponseConverter) this.delegate).convert(responseContent));
  }

  // UPC-A is encoded as EAN-13 with a leading zero.
  @Override
  public final bitgrid.BitGrid encode(
      String contents, barcode.CodeFormat format, int width, int height, Map hints) {
    // Any other format is rejected before anything is encoded.
    if (format != barcode.CodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
    }
    // For example, contents "12345678901" are encoded as the EAN-13 string "012345678901".
    return ((ean.Ean13Encoder) this.delegate).encode("0".concat(String.valueOf(contents)), barcode.CodeFormat.EAN_13, width, height, hints);
  }

  /**
   * Calls the delegate's no-argument constructor; each failure becomes a RuntimeException that
   * names the constructor. An exception thrown inside the constructor is unwrapped, so its cause
   * becomes the cause.
   */
  @Override
  public final Object construct() {
    Object object = this.delegate;
    try {
      return ((Constructor) object).newInstance(new Object[0]);
    } catch (InstantiationException e) {
      throw new RuntimeException(
          "Failed to invoke constructor '"
              + reflection.ConstructorHelper.describe((Constructor) object)
              + "' with no args",
          e);
    } catch (InvocationTargetException e2) {
      throw new RuntimeException(
          "Failed to invoke constructor '"
              + reflection.ConstructorHelper.describe((Constructor) object)
              + "' with no args",
          e2.getCause());
    } catch (IllegalAccessException e3) {
      accessors.AccessSupport accessSupport = reflection.ConstructorHelper.accessSupport;
      throw new RuntimeException(
          "Unexpected IllegalAccessException occurred (Gson 2.10). Certain"
              + " ReflectionAccessFilter features require Java >= 9 to work"
              + " correctly. If you are not using ReflectionAccessFilter,"
              + " report this to the Gson maintainers.",
          e3);
    }
  }

  /**
   * Stores the bundle under the adapter's class name in the request extras. The bundle must be
   * non-null, because its "_emulatorLiveAds" flag is read afterwards.
   */
  public final void applyExtras(Bundle bundle) {
    AdRequestBuilder request = (AdRequestBuilder) this.delegate;
    Class<AdMobAdapter> cls = AdMobAdapter.class;
    request.getClass();
    request.extrasBundle.putBundle(cls.getName(), bundle);
    if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
      request.deviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }
  }

  // Requests the remote config when a network is available; otherwise continues without ads.
  @Override
  public final void fetchData()
  {
    // The holder's target must be a MainActivity, or the cast fails.
    ListenerHolder listenerHolder = (ListenerHolder) this.delegate;
    MainActivity activity = (MainActivity) listenerHolder.target;
    callbacks.DeferredAction callback = new callbacks.DeferredAction(20, listenerHolder);
    // The counters are reset before the network check, so both the offline and the online path
    // start from native -1, interstitial -1 and banner 0.
    AdDisplayManager.nativeCounter = -1;
    AdDisplayManager.interCounter = -1;
    AdDisplayManager.bannerCounter = 0;
    // Set before the network check because the offline path calls it right away.
    AdDisplayManager.splashListener = callback;
    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    boolean isOnline;

    // The device counts as online only when an active network exists, is available and is
    // connected.
    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected())
    {
      isOnline = false;
    }
    else
    {
      isOnline = true;
    }
    if (!isOnline) {
      // Offline: ads are marked off and the splash finishes at once, with no config request.
      AppPrefs.writeBoolean(activity, "key_is_ad", false);
      AdDisplayManager.splashListener.onSplashFinished();
      return;
    }
    // The config server's address is a setting whose default is the app's own.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(AppPrefs.readString(activity, "key_config_base_url", "https://config-api.example/Apis/"))
        .addConverterFactory(GsonConverterFactory.create())
        // The answer starts the splash's ads and dialogs, so it comes on the main thread.
        .callbackExecutor(ContextCompat.getMainExecutor(activity))
        .build();
    // The request runs asynchronously; AppConfigCallback handles the answer with the activity.
    retrofit.create(AppConfigService.class).getAppConfig().enqueue(new AppConfigCallback(3, activity));
  }

  /**
   * Hides the view only while it has a parent, but always sets the handler's state to 0.
   */
  public final void hideView(View view)
  {

    if (view.getParent() != null)
    {
      view.setVisibility(View.GONE);
    }

    views.ViewStateHandler stateHandler = (views.ViewStateHandler) this.delegate;

    stateHandler.setState(0);
  }
}
