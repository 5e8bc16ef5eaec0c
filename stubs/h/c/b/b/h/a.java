// Stand-in for Google Play games leaderboards, which no registry here serves (see README).
package h.c.b.b.h;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.List;

import h.c.b.b.l.g_2;

/** Leaderboards client; it keeps the scores submitted. */
public class a {
    public static final List<Long> submitted = new ArrayList<>();

    public static a a(Activity activity, GoogleSignInAccount account) {
        return new a();
    }

    public void a(String leaderboardId, long score) {
        submitted.add(score);
    }

    /** The intent of the leaderboard screen. */
    public g_2<Intent> b(String leaderboardId) {
        return g_2.success(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("id", leaderboardId));
    }
}
