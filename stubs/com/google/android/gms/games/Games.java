// Stand-in for Google Play Games' Games entry point: achievements and scores are kept here, the
// intents name the screen they ask for.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
	public static final AchievementsApi Achievements = new AchievementsApi();
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static final class AchievementsApi {
		public final Set<String> unlocked = new HashSet<String>();
		public final Map<String, Integer> steps = new HashMap<String, Integer>();

		/**
		 * Only records the id here, ignoring the client; Play Games sends the unlock to its
		 * servers.
		 */
		public void unlock(GoogleApiClient client, String id) {
			unlocked.add(id);
		}

		public void increment(GoogleApiClient client, String id, int n) {
			Integer old = steps.get(id);
			steps.put(id, (old == null ? 0 : old) + n);
		}

		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}

	public static final class LeaderboardsApi {
		public final Map<String, Long> scores = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient client, String id, long score) {
			Long old = scores.get(id);
			if (old == null || score > old) {
				scores.put(id, score);
			}
		}

		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}
}
