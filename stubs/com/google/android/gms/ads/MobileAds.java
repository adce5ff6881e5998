// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

	public static void setRequestConfiguration(RequestConfiguration configuration) {
	}

	/** There is nothing to start here, so initialization completes at once. */
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		listener.onInitializationComplete(new InitializationStatus() {
		});
	}
}
