// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view in the banner's place. */
public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
