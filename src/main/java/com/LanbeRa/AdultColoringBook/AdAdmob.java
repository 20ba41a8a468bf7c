package com.LanbeRa.AdultColoringBook;

/** Ad unit ids (Google's test units) and the native ad spacing. */
public class AdAdmob {

    public static String FullscreenAdID = "ca-app-pub-3940256099942544/1033173712";
    public static String NativeAdsID = "ca-app-pub-3940256099942544/2247696110";
    public static int nativePosition = 5;
}
