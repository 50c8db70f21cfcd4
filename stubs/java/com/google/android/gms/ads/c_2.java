package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for AdMob's AdRequest; a_2 is its Builder. */
public class c_2 {
    final Map<Class<?>, Bundle> networkExtras;

    c_2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Adds extras for an ad network adapter, such as "npa" for AdMobAdapter. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public c_2 a() {
            return new c_2(networkExtras);
        }
    }
}
