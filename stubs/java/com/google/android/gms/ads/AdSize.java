package com.google.android.gms.ads;

/** Stand-in for AdMob's AdSize: a banner as wide as its container, its height in dp. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
