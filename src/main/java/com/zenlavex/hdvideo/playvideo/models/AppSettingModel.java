/*
 * Serializable settings holder: ad unit id strings per network and placement, links and contact
 * texts, and counts, delays and switches for ad display. Every field starts with a default, and
 * strings start as "", so a new instance can be read before any value is assigned.
 */
package com.zenlavex.hdvideo.playvideo.models;

import java.io.Serializable;

public class AppSettingModel implements Serializable {

    public String fb_appId = "";
    public String fb_appToken = "";
    public String id_google_appopen = "";
    public String id_google_splash = "";
    public String id_google_splash_open = "";
    public String id_google_start_inter = "";
    public String id_google_inter = "";
    public String id_google_banner_top = "";
    public String id_google_banner_bottom = "";
    public String id_google_native_top = "";
    public String id_google_native_bottom = "";
    public String id_adx_appopen = "";
    public String id_adx_splash = "";
    public String id_adx_splash_open = "";
    public String id_adx_start_inter = "";
    public String id_adx_inter = "";
    public String id_adx_banner_top = "";
    public String id_adx_banner_bottom = "";
    public String id_adx_native_top = "";
    public String id_adx_native_bottom = "";

    public String id_fb_extra_banner = "";
    public String id_ax_extra_banner = "";
    public String id_am_extra_banner = "";
    public String id_al_extra_banner = "";


    public String qureka_link_1 = "";
    public String qureka_link_2 = "";
    public String dev_email = "";
    public String dev_name = "";
    public String policy_url = "";
    public String msg = "";
    /**
     * Defaults to 18, matching bINfoVer in AppResponseModel.
     */
    public int version_code = 18;

    /**
     * inter_count defaults to 3, the same fallback the ad helpers use for key_inter_count.
     */
    public int inter_delay = 5000;
    public int inter_count = 3;
    public int inter_start_count = 1;
    public int total_inter = 50;
    public boolean enable_ad = true;
    public boolean enable_back_ad = false;
    public boolean enable_splash_open = false;
    public boolean intro_inter = true;
    public boolean start_inter = false;
    public int native_counter = 1;
    public int native_start_count = 1;
    public String network_order = "";
    public boolean enb_top_ad = true;
    public boolean enb_bottom_ad = true;
    public boolean is_bottom_native = true;
    public boolean is_top_native = true;

    public boolean intro_screen = true;

}
