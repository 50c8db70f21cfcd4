package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for AdMob's AdRequest and its Builder. No ad service reads a request here. */
public class AdRequest {

    public static class Builder {

        /** Adds extras for an ad network adapter, such as "npa" for AdMobAdapter. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
