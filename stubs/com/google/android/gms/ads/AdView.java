// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view that keeps the banner's room, measured to its ad size. */
public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.width * density), adSize == null ? 0 : Math.round(adSize.height * density));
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
