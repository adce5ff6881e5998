// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view that keeps the banner's room, measured to its ad size. */
public class AdView extends View {

	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.width * density), adSize == null ? 0 : Math.round(adSize.height * density));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/** No ad loads here, so the listener is never called. */
	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
