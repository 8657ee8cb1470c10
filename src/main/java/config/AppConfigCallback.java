/*
 * Retrofit callback that copies every field of the configuration response into the private
 * preferences file appname_prefs, then hands control to the ad manager. A missing body or a
 * network failure instead turns ads off and ends the splash directly. The kind field is stored but
 * not read here.
 */
package config;

import android.content.Context;

import com.zenlavex.hdvideo.playvideo.MainActivity;
import com.zenlavex.hdvideo.playvideo.ads.AppResponseModel;

import app.ads.AdDisplayManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The remote configuration's answer (kind 3, MainActivity's): stored under the keys the ad code
 * reads, then the splash ad flow starts; with no configuration the splash goes on without ads.
 */
public final class AppConfigCallback implements Callback<AppResponseModel> {
    public final int kind;
    public final MainActivity activity;

    public AppConfigCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AppResponseModel> call, Response<AppResponseModel> response) {
        // Retrofit gives a null body for an unsuccessful response, so that case is handled the
        // same way as a network failure.
        AppResponseModel m = response.body();
        if (m == null) {
            // onFailure gets a null Throwable here, which is harmless because it never reads t.
            onFailure(call, null);
            return;
        }
        // All keys go through one editor, and apply() updates memory at once and writes to disk
        // later, so later reads see these values. Each key name must match the one its reader
        // uses. Per SharedPreferences.Editor, a null string field removes that key rather than
        // storing null.
        activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit()
                .putString("key_facebook_app_id", m.aID_fbAppId)
                .putString("key_facebook_app_token", m.aID_fbAppToken)
                .putString("key_ads_ga_app_open", m.aID_gaOpen)
                .putString("key_ads_ga_interstitial", m.aID_gaInter)
                .putString("key_ads_ga_banner", m.aID_gaBanner)
                .putString("key_ads_ga_native", m.aID_gaNative)
                .putString("key_ads_ga_native_inter", m.aID_gaNativi)
                .putString("key_ads_adx_app_open", m.aID_xOpen)
                .putString("key_ads_adx_interstitial", m.aID_xInter)
                .putString("key_ads_adx_banner", m.aID_xBanner)
                .putString("key_ads_adx_native", m.aID_xNative)
                .putString("key_ads_adx_native_inter", m.aID_xNativi)
                .putString("key_fb_id_interstitial", m.aID_fbInter)
                .putString("key_fb_id_banner", m.aID_fbBanner)
                .putString("key_fb_id_native", m.aID_fbNative)
                .putString("key_fb_id_native_inter", m.aID_fbNativi)
                .putString("key_qureka_id", m.aID_qrka)
                .putString("key_policy_url", m.bInfoPol)
                .putString("key_remote_msg", m.bInfoMsg)
                .putInt("key_app_version_code", m.bINfoVer)
                .putBoolean("key_is_ad", m.cAdEnable)
                .putString("key_network_order", m.cAdNetwrk)
                .putBoolean("key_is_continue_order", m.cContue)
                .putBoolean("key_is_splash_ad_enable", m.dSplsEnbl)
                .putBoolean("key_is_splash_appopen", m.dSplsOpen)
                .putBoolean("key_in_app_open", m.dInappOpen)
                .putBoolean("key_is_back_ad", m.eAdBack)
                .putInt("key_inter_count", m.eIntrCnt)
                .putInt("key_inter_start_count", m.eIntrStart)
                .putInt("key_total_inter", m.eIntrTot)
                .putBoolean("key_skip_extra_interstitial", m.eIntrSkpStrt)
                .putBoolean("key_is_native_inter", m.eIntNatInt)
                .putBoolean("key_enable_preload", m.eIntPreLod)
                .putBoolean("key_show_loading_popup", m.eIntrLodigPop)
                .putInt("key_popup_delay", m.eIntrPopDly)
                .putBoolean("key_enable_preload_native", m.gNatPrld)
                .putInt("key_preload_limit", m.gNatPreCnt)
                .putInt("key_native_counter", m.gNatCntr)
                .putInt("key_native_start_count", m.gNatStrtCntr)
                .putBoolean("key_reload_back", m.gNatBckReld)
                .putBoolean("key_banner_fill_on_native", m.gNatBnrFllOnNat)
                .putBoolean("key_is_start_native_large", m.gNatLrge)
                .putBoolean("key_native_list_large", m.gNatLstLrge)
                .putBoolean("key_is_native_start", m.fScrStrt)
                .putBoolean("key_is_bottom_native", m.iBtmNtv)
                .apply();
        // Runs after apply(), so any preference initAds reads already holds the new values.
        AdDisplayManager.initAds(activity);
    }

    @Override
    public final void onFailure(Call<AppResponseModel> call, Throwable t) {
        // Only key_is_ad is written; every other key keeps whatever an earlier successful run
        // stored.
        activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit().putBoolean("key_is_ad", false).apply();
        // splashListener is a static field read at call time, so it must be set before the request
        // completes or this line throws.
        AdDisplayManager.splashListener.onSplashFinished();
    }
}
