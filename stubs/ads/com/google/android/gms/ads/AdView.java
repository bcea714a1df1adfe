// Stand-in for the ad service's AdView: loadAd fetches nothing and fills the banner with a solid placeholder colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Fetches nothing and sets a fixed colour; the real AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
	}
}
