/*
 * Serializable holder of configuration values: ad unit id strings, info texts, switches, counts
 * and delays. Every field starts with a default, and every string starts as "" rather than null,
 * so reading a string field before it is assigned never returns null. No code here reads the
 * fields; they are public and are read and written directly.
 */
package com.zenlavex.hdvideo.playvideo.ads;

import java.io.Serializable;

public class AppResponseModel implements Serializable {
    public String aID_fbAppId = "";
    public String aID_fbAppToken = "";
    public String aID_gaOpen = "";
    public String aID_gaInter = "";
    public String aID_gaBanner = "";
    public String aID_gaNative = "";
    public String aID_gaNativi = "";
    public String aID_xOpen = "";
    public String aID_xInter = "";
    public String aID_xBanner = "";
    public String aID_xNative = "";
    public String aID_xNativi = "";
    public String aID_fbInter = "";
    public String aID_fbBanner = "";
    public String aID_fbNative = "";
    public String aID_fbNativi = "";

    public String aID_qrka = "";
    public String bInfoPol = "";
    public String bInfoMail = "";
    public String bInfoMsg = "";
    /**
     * Defaults to 18, the same default that version_code has in AppSettingModel.
     */
    public int bINfoVer = 18;

    public boolean cAdEnable = true;
    public boolean eAdBack = false;
    public boolean eIntrQrka = false;
    public String cAdNetwrk = "";
    public boolean cContue = true;
    public boolean dSplsEnbl = true;
    public boolean dSplsOpen = false;
    /**
     * eIntrCnt defaults to 3 and eIntrPopDly to 1500, the same numbers the ad helpers fall back to
     * for key_inter_count and key_popup_delay.
     */
    public int eIntrCnt = 3;
    public int eIntrStart = 1;
    public int eIntrTot = 50;
    public boolean eIntrSkpStrt = true;
    public int eIntNatDly = 3000;
    public boolean eIntNatInt = false;
    public boolean eIntPreLod = false;
    public boolean gNatPrld = false;
    public boolean fSrcOne = false;
    public boolean fScrTwo = false;
    public boolean fScrThree = false;
    public boolean fScrFour = false;
    public boolean fScrFive = false;
    public boolean fScrSix = false;
    public boolean fScrStrt = true;
    public boolean fScrExtr = false;
    public boolean fSrcIntroOnce = true;
    public boolean gNatExtrNat = false;
    public int gNatPreCnt = 2;
    public boolean gNatLrge = false;
    public int gNatCntr = 2;
    public int gNatStrtCntr = 1;
    public int gNatSerLmt = 2;
    public boolean gNatBckReld = false;
    public boolean gNatLstLrge = false;
    public boolean gNatBnrFllOnNat = false;
    public int hNotiDely = 5;
    public boolean hNotiOn = true;
    public boolean eIntrLodigPop = true;
    public int eIntrPopDly = 1500;
    public boolean dInappOpen = false;
    public boolean iBtmNtv = false;
    public boolean iExtrBtmBnr = false;
    public boolean iInAppBtmBnr = false;
}
