package com.mellevio.sgpsi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 *  SGPSIMainActivity is the launcher activity; it shows the SGPSIMainFragment as its content.
 * */
public class SGPSIMainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the fragment, so adding it again would stack
		// a second one.
		if(savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SGPSIMainFragment()).commit();
		}
	}
}
