package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: every load fails here, as no ad is served. */
public class LoadAdError {
}
