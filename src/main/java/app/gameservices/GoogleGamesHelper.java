package app.gameservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.fire.shootnumber.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import h.c.b.b.b.a.h.a;
import h.c.b.b.b.a.h.b_2;
import h.c.b.b.l.g_2;

public class GoogleGamesHelper {

	/**
	 * Only RC_SIGN_IN is acted on in handleSignInResult; results under other codes are ignored.
	 */
	private final static int RC_SIGN_IN = 9001;
	private final static int RC_LEADERBOARD_UI = 9004;

	public Activity activity;

	// Google sign in client
	public b_2 signInClient;

	public GoogleGamesHelper(Activity activity) {
		this.activity = activity;
		initSignInClient();
	}

	/**
	 * Start an external activity for a result
	 */
	private void startForResult(Intent intent) {
		try {
			// Uses the leaderboard code, so results from these intents pass through
			// handleSignInResult untouched.
			activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
		} catch (Exception ex) {}
	}

	/**
	 * Loads the leaderboards immediately after signing in
	 */
	private void showLeaderboardsAfterSignIn() {
		showLeaderboards();
	}

	/**
	 * When sign in is completed, runs the given runnable if successful,
	 * otherwise starts the sign in intent
	 */
	private void onSignInComplete (Runnable after, g_2 task) {
		// On failure the interactive sign-in UI starts and the runnable is dropped; it is never
		// run after that sign-in completes.
		if (task.q()) {
			if (after != null)
				after.run();
		}
		else
			startSignInIntent();
	}

	// Initialize the sign in client
	public final void initSignInClient() {
		GoogleSignInOptions signInOptions = new GoogleSignInOptions.a(GoogleSignInOptions.y).a();
		signInClient = a.a(activity, signInOptions);
	}

	public final boolean isSignedIn() {
		return a.c(activity) != null;
	}
	
	/**
	 * Submits the score supplied to the global leaderboard, if signed in
	 */
	public void submitScore(long ms) {
		try {
			// Does nothing when not signed in, and exceptions are swallowed, so a failed submit is
			// lost without notice.
			if (isSignedIn()) {
				h.c.b.b.h.a.a(
					activity,
					a.c(activity))
					.a(activity.getString(R.string.leaderboard_id), ms);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Opens the leaderboards and if not signed in yet, initiates sign in request & flow
	 */
	public void showLeaderboards() {
		try {
			if (isSignedIn()) {
				h.c.b.b.h.a.a(
					activity,
					a.c(activity))
					.b(activity.getString(R.string.leaderboard_id))
					.f(intent -> startForResult(intent));
			} else {
				// The leaderboard opens only if this sign-in task reports success.
				requestSignIn(() -> showLeaderboardsAfterSignIn());
			}
		} catch (Exception ex) {

		}
	}

	public final void requestSignIn(Runnable runnable) {
		signInClient.v().b(activity, (task -> onSignInComplete(runnable, task)));
	}

	/**
	 * Start the sign in UI
	 */
	public final void startSignInIntent() {
		try {
			activity.startActivityForResult(signInClient.s(), RC_SIGN_IN);
		} catch (Exception ex) {}
	}

	// Sign in complete, handle result here
	public void handleSignInResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == RC_SIGN_IN) {
			g_2<GoogleSignInAccount> task =
					a.d(intent);
			try {
				// Errors from the task surface here as ApiException; success needs no further
				// work.
				task.n(ApiException.class);
			} catch (ApiException apiException) {
				String message = apiException.getMessage();
				// Fallback text so the dialog never shows an empty message.
				if (message == null || message.isEmpty()) {
					message = "Sign In Error";
				}
				new AlertDialog.Builder(activity)
						.setMessage(message)
						.setNeutralButton(android.R.string.ok, null)
						.show();
			}
		}
	}
}
