/*
 * Android implementation of the game's SDK hooks. It registers itself as the shared SDK instance
 * and hosts the game view in a FrameLayout. It routes screen tracking and config lookups to
 * analytics, and lifecycle and timing events to Google Play Games.
 */
package app.gameservices;

import CalmeVo.GDX;
import CalmeVo.SDK.SDK;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.AnalyticsHelper;

public class PlatformSdk extends SDK {
	
	public AnalyticsHelper analytics;
	public Activity activity;
	public GoogleGamesHelper playServices;

	public PlatformSdk (Activity activity, View view) {				
		SDK.instance = this;
		this.activity = activity;
		// Set up the GDX view
		FrameLayout layout = new FrameLayout(activity);
		layout.addView(view);
		activity.setContentView(layout);

		// Set up the preferences
		analytics = new AnalyticsHelper(activity);
		// Set up game services
		playServices = new GoogleGamesHelper(activity);				
    }

	@Override public boolean isSupported() {
		return false;
	}
	@Override public boolean isAvailable() {
		return false;
	}
	
	@Override public void confirm (GDX.Runnable<Boolean> response) {
		// Not supported
	}
	@Override public void trackScreen (String screen) {
		analytics.logEvent(screen);
	}
	@Override public int getIntValue (String key, int defaultValue) {
		return analytics.getIntConfig(key, defaultValue);
	}

	/**
	 * Opens the store listing for this app's own package through a market URI, and any exception
	 * from starting the intent is ignored.
	 */
	@Override public void onStart() {
		// Show the mobile shop for the app
		try {
			final String appPackageName = activity.getApplicationContext().getPackageName();
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (Exception anfe) {}
	}

	
	/**
	 * The elapsed time in ms is submitted as the leaderboard score, but only while a Google
	 * account is signed in.
	 */
	@Override public void onTime (long ms) {
		playServices.submitScore(ms);
	}
	
	@Override public void onPause() {
	}
	
	/**
	 * When no one is signed in, this tries a silent sign-in first and shows the leaderboard once
	 * it succeeds, otherwise it opens the sign-in screen.
	 */
	@Override public void onResume() {
		// Open leaderboards
		playServices.showLeaderboards();
	}
	
	/**
	 * Only results carrying the sign-in request code are handled, and a sign-in error is shown in
	 * a dialog.
	 */
	public void handleActivityResult(int request, int response, Intent data) {
		// Update game services
		playServices.handleSignInResult(request, response, data);
	}
}
