package com.google.android.gms.ads;

/** Stand-in for AdMob's AdSize, in dp. */
public class d_2 {
    public static final d_2 g = new d_2(320, 50);

    final int width, height;

    d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
