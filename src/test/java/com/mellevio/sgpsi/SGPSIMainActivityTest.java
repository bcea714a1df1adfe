/*
 * Runs SGPSIMainActivity under Robolectric against a loopback HTML page and checks the readings,
 * text colours, progress dialog, toast and banner it shows. Each networked test points the JVM's
 * HTTP proxy properties at a local port, so the page fetch reaches PSISiteServer or a closed or
 * silent socket. clearProxy resets those properties and closes the server after every test.
 * awaitResult waits for the background fetch by pumping the main looper until the source view
 * leaves its "-" default. The offline test marks every network disconnected instead, and the last
 * test calls the colour mapping directly.
 */
package com.mellevio.sgpsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdView;

import psisite.PSISiteServer;

@RunWith(RobolectricTestRunner.class)
public class SGPSIMainActivityTest {
	/**
	 * Each of these views holds "-" before a load and "N.A." after a failed fetch, once padding is
	 * trimmed.
	 */
	private static final int[] VALUE_IDS = {R.id.tv_24_hour_value, R.id.tv_1_hour_pm25_value, R.id.tv_1_hour_pm25_band_info,
			R.id.tv_northpsi, R.id.tv_westpsi, R.id.tv_centralpsi, R.id.tv_eastpsi, R.id.tv_southpsi,
			R.id.tv_source_value, R.id.tv_lastupdate_value};
	/**
	 * The colour AdView.loadAd paints, so finding it on the banner shows the ad was requested; the
	 * offline test expects #DDDDDD instead.
	 */
	private static final int LOADED_BANNER = Color.rgb(0x33, 0x66, 0xCC);

	// The PM2.5 band span is left out.
	private static final String PAGE = "<html><body>"
			+ "<span id=\"" + SGPSIConstant.PSI_HTML_24HRS_LABEL + "\">24-hr PSI: 45-67</span>"
			+ "<span id=\"" + SGPSIConstant.PSI_HTML_LASTUPDATED_LABEL + "\">12 Dec 2026, 5:00 pm</span>"
			+ "<span id=\"" + SGPSIConstant.PM25_HTML_1HRS_LABEL + "\">PM2.5 1-hr: 18</span>"
			+ "<span id=\"" + SGPSIConstant.PSI_HTML_NORTH_LABEL + "\">50</span>"
			+ "<span id=\"" + SGPSIConstant.PSI_HTML_WEST_LABEL + "\">100</span>"
			+ "<span id=\"" + SGPSIConstant.PSI_HTML_CENTRAL_LABEL + "\">150</span>"
			+ "<span id=\"" + SGPSIConstant.PSI_HTML_EAST_LABEL + "\">250</span>"
			+ "<span id=\"" + SGPSIConstant.PSI_HTML_SOUTH_LABEL + "\">301</span>"
			+ "</body></html>";

	/**
	 * Set only by serve, so it stays null in tests that never serve a page, which is why
	 * clearProxy checks it.
	 */
	private PSISiteServer site;

	@After
	public void clearProxy() throws IOException {
		// System properties are JVM-wide, so a leftover proxy would send the next test's fetch to
		// a port that is already closed.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (site != null) {
			site.close();
		}
	}

	/**
	 * Plain HTTP requests from clients that honour these standard properties go to this loopback
	 * port whatever host the URL names.
	 */
	private static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private void serve(String html) throws IOException {
		site = new PSISiteServer(html);
		proxyTo(site.getPort());
	}

	/**
	 * setup() drives the activity through create, start and resume, so the fragment is added and
	 * its load begins before this returns.
	 */
	private static Activity start() {
		return Robolectric.buildActivity(SGPSIMainActivity.class).setup().get();
	}

	private static TextView text(Activity activity, int id) {
		return activity.findViewById(id);
	}

	/**
	 * Throws ClassCastException if the banner background is anything but a plain colour drawable.
	 */
	private static int bannerColor(Activity activity) {
		return ((ColorDrawable) activity.findViewById(R.id.adView).getBackground()).getColor();
	}

	/**
	 * Polls up to 200 times at 50 ms, about ten seconds, stopping once the source text is no
	 * longer "-". Sleeping lets the worker thread finish; idle runs the results it posted to the
	 * main looper. A timeout does not fail here, so the caller's assertions report it.
	 */
	private static void awaitResult(Activity activity) throws InterruptedException {
		TextView source = text(activity, R.id.tv_source_value);
		for (int i = 0; i < 200 && "-".contentEquals(source.getText()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void startShowsTheValueViewsAndTheBanner() throws Exception {
		serve(PAGE);
		Activity activity = start();
		for (int id : VALUE_IDS) {
			assertEquals(View.VISIBLE, text(activity, id).getVisibility());
		}
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		awaitResult(activity);
	}

	@Test
	public void readingsAreShownAndColoured() throws Exception {
		serve(PAGE);
		Activity activity = start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		awaitResult(activity);

		assertFalse(dialog.isShowing());
		// The text after the colon keeps its leading space: "24-hr PSI: 45-67" gives " 45-67".
		assertEquals(" 45-67", text(activity, R.id.tv_24_hour_value).getText().toString());
		assertEquals(" 18", text(activity, R.id.tv_1_hour_pm25_value).getText().toString());
		// The PAGE has no band span, so this field falls back to "N.A.".
		assertEquals("N.A.", text(activity, R.id.tv_1_hour_pm25_band_info).getText().toString());
		assertEquals("50", text(activity, R.id.tv_northpsi).getText().toString());
		assertEquals("301", text(activity, R.id.tv_southpsi).getText().toString());
		// The last-updated text gets two trailing spaces appended.
		assertEquals("12 Dec 2026, 5:00 pm  ", text(activity, R.id.tv_lastupdate_value).getText().toString());
		assertEquals("NEA", text(activity, R.id.tv_source_value).getText().toString());
		assertEquals(Color.BLUE, text(activity, R.id.tv_24_hour_value).getCurrentTextColor());
		assertEquals(Color.BLUE, text(activity, R.id.tv_source_value).getCurrentTextColor());
		// Region colours by PSI value: 50 green, 100 blue, 150 yellow, 250 orange (#FFA500), 301
		// red.
		assertEquals(Color.GREEN, text(activity, R.id.tv_northpsi).getCurrentTextColor());
		assertEquals(Color.BLUE, text(activity, R.id.tv_westpsi).getCurrentTextColor());
		assertEquals(Color.YELLOW, text(activity, R.id.tv_centralpsi).getCurrentTextColor());
		assertEquals(Color.parseColor("#FFA500"), text(activity, R.id.tv_eastpsi).getCurrentTextColor());
		assertEquals(Color.RED, text(activity, R.id.tv_southpsi).getCurrentTextColor());
		assertNull(ShadowToast.getLatestToast());
		assertEquals(LOADED_BANNER, bannerColor(activity));
	}

	@Test
	public void valueWithoutAColonShowsNotApplicable() throws Exception {
		// A value with no colon gives "N.A." for that field only, while the other fields still
		// parse.
		serve(PAGE.replace("PM2.5 1-hr: 18", "18"));
		Activity activity = start();
		awaitResult(activity);

		assertEquals("N.A.", text(activity, R.id.tv_1_hour_pm25_value).getText().toString());
		assertEquals(" 45-67", text(activity, R.id.tv_24_hour_value).getText().toString());
		assertEquals("NEA", text(activity, R.id.tv_source_value).getText().toString());
	}

	@Test
	public void unreachableSiteShowsNotApplicableAndTheErrorToast() throws Exception {
		int closedPort;
		// Binding port 0 and closing at once yields a port that most likely refuses connections,
		// so the fetch fails fast.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		proxyTo(closedPort);
		Activity activity = start();
		awaitResult(activity);

		// Trimmed because some fields add leading or trailing spaces around the value.
		for (int id : VALUE_IDS) {
			assertEquals("N.A.", text(activity, id).getText().toString().trim());
		}
		assertEquals(Color.BLACK, text(activity, R.id.tv_24_hour_value).getCurrentTextColor());
		assertEquals(Color.BLACK, text(activity, R.id.tv_lastupdate_value).getCurrentTextColor());
		assertEquals("Error getting data, please try again later.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingTheScreenWhileLoadingDismissesTheDialogAndDropsTheResult() throws Exception {
		// The fetch waits unanswered in this socket's backlog until the socket is closed.
		try (ServerSocket silentSite = new ServerSocket(0)) {
			proxyTo(silentSite.getLocalPort());
			ActivityController<SGPSIMainActivity> controller = Robolectric.buildActivity(SGPSIMainActivity.class).setup();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Destroying while the request is still pending must dismiss the progress dialog.
			controller.pause().stop().destroy();
			assertFalse(dialog.isShowing());
		}
		// Closing the socket fails the pending fetch; these rounds give its result time to post,
		// and the absent toast shows the destroyed screen ignored it.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void offlineKeepsTheDefaultsAndLoadsNothing() {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every known network type is marked disconnected so the connectivity check reports
		// offline; no dialog or toast then appears and the banner keeps its layout colour.
		for (NetworkInfo info : connectivityManager.getAllNetworkInfo()) {
			shadowOf(connectivityManager).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
		}
		Activity activity = start();
		shadowOf(Looper.getMainLooper()).idle();

		for (int id : VALUE_IDS) {
			assertEquals("-", text(activity, id).getText().toString());
		}
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
		assertEquals(Color.parseColor("#DDDDDD"), bannerColor(activity));
	}

	@Test
	public void regionColourFollowsThePSIBand() {
		SGPSIMainFragment fragment = new SGPSIMainFragment();
		// Band edges: 0 to 50 green, 51 to 100 blue, 101 to 200 yellow, 201 to 300 orange, 301 and
		// above red.
		assertEquals(Integer.valueOf(Color.GREEN), fragment.getTextColorForAirQualityDescriptor("0"));
		assertEquals(Integer.valueOf(Color.GREEN), fragment.getTextColorForAirQualityDescriptor("50"));
		assertEquals(Integer.valueOf(Color.BLUE), fragment.getTextColorForAirQualityDescriptor("51"));
		assertEquals(Integer.valueOf(Color.BLUE), fragment.getTextColorForAirQualityDescriptor("100"));
		assertEquals(Integer.valueOf(Color.YELLOW), fragment.getTextColorForAirQualityDescriptor("101"));
		assertEquals(Integer.valueOf(Color.YELLOW), fragment.getTextColorForAirQualityDescriptor("200"));
		assertEquals(Integer.valueOf(Color.parseColor("#FFA500")), fragment.getTextColorForAirQualityDescriptor("201"));
		assertEquals(Integer.valueOf(Color.parseColor("#FFA500")), fragment.getTextColorForAirQualityDescriptor("300"));
		assertEquals(Integer.valueOf(Color.RED), fragment.getTextColorForAirQualityDescriptor("301"));
		// Negative and non-numeric input falls back to blue.
		assertEquals(Integer.valueOf(Color.BLUE), fragment.getTextColorForAirQualityDescriptor("-1"));
		assertEquals(Integer.valueOf(Color.BLUE), fragment.getTextColorForAirQualityDescriptor("N.A."));
		// " 45" gives blue rather than green, so callers must trim a value before mapping it.
		assertEquals(Integer.valueOf(Color.BLUE), fragment.getTextColorForAirQualityDescriptor(" 45"));
	}
}
