package app.gameservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.fire.shootnumber.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;

public class GoogleGamesHelper {

	/**
	 * Only RC_SIGN_IN is acted on in handleSignInResult; results under other codes are ignored.
	 */
	private final static int RC_SIGN_IN = 9001;
	private final static int RC_LEADERBOARD_UI = 9004;

	public Activity activity;

	// Google sign in client
	public GoogleSignInClient signInClient;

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
	private void onSignInComplete (Runnable after, Task task) {
		// On failure the interactive sign-in UI starts and the runnable is dropped; it is never
		// run after that sign-in completes.
		if (task.isSuccessful()) {
			if (after != null)
				after.run();
		}
		else
			startSignInIntent();
	}

	// Initialize the sign in client
	public final void initSignInClient() {
		GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
		signInClient = GoogleSignIn.getClient(activity, signInOptions);
	}

	public final boolean isSignedIn() {
		return GoogleSignIn.getLastSignedInAccount(activity) != null;
	}
	
	/**
	 * Submits the score supplied to the global leaderboard, if signed in
	 */
	public void submitScore(long ms) {
		try {
			// Does nothing when not signed in, and exceptions are swallowed, so a failed submit is
			// lost without notice.
			if (isSignedIn()) {
				Games.getLeaderboardsClient(
					activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.submitScore(activity.getString(R.string.leaderboard_id), ms);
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
				Games.getLeaderboardsClient(
					activity,
					GoogleSignIn.getLastSignedInAccount(activity))
					.getLeaderboardIntent(activity.getString(R.string.leaderboard_id))
					.addOnSuccessListener(intent -> startForResult(intent));
			} else {
				// The leaderboard opens only if this sign-in task reports success.
				requestSignIn(() -> showLeaderboardsAfterSignIn());
			}
		} catch (Exception ex) {

		}
	}

	public final void requestSignIn(Runnable runnable) {
		signInClient.silentSignIn().addOnCompleteListener(activity, (task -> onSignInComplete(runnable, task)));
	}

	/**
	 * Start the sign in UI
	 */
	public final void startSignInIntent() {
		try {
			activity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
		} catch (Exception ex) {}
	}

	// Sign in complete, handle result here
	public void handleSignInResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> task =
					GoogleSignIn.getSignedInAccountFromIntent(intent);
			try {
				// Errors from the task surface here as ApiException; success needs no further
				// work.
				task.getResult(ApiException.class);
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
