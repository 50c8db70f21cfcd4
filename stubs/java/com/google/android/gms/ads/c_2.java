package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for AdMob's AdRequest; a_2 is its Builder. No ad service reads a request here. */
public class c_2 {

    public static class a_2 {

        /** Adds extras for an ad network adapter, such as "npa" for AdMobAdapter. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
