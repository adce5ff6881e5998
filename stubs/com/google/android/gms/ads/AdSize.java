// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls. It shows no ad.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize LARGE_BANNER = new AdSize(320, 100);

	// In dp.
	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
