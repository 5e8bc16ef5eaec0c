// Stand-in for Google Play games leaderboards, which no registry here serves (see README).
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;

/** Leaderboards client; it keeps the scores submitted. */
public class LeaderboardsClient {
    public static final List<Long> submitted = new ArrayList<>();

    public void submitScore(String leaderboardId, long score) {
        submitted.add(score);
    }

    /** The intent of the leaderboard screen. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Task.success(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("id", leaderboardId));
    }
}
