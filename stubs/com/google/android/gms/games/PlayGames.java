// Plain stand-in for Play Games Services v2: not the real SDK.
// One player, in memory.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.*;

public final class PlayGames {
  public static boolean signedIn;
  public static final Set<String> unlocked = new HashSet<>();
  public static final Map<String, Integer> steps = new HashMap<>();
  public static final Map<String, Long> bestScores = new HashMap<>();

  public static void reset() {
    PlayGamesSdk.initialized = signedIn = false;
    unlocked.clear();
    steps.clear();
    bestScores.clear();
  }

  public static GamesSignInClient getGamesSignInClient(Activity activity) {
    return initialized(new GamesSignInClient(activity));
  }

  public static AchievementsClient getAchievementsClient(Activity activity) {
    return initialized(new AchievementsClient());
  }

  public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
    return initialized(new LeaderboardsClient());
  }

  private static <T> T initialized(T client) {
    if (!PlayGamesSdk.initialized) throw new IllegalStateException("PlayGamesSdk not initialized");
    return client;
  }

  private static Task<Intent> screen(Intent intent) {
    return signedIn ? Tasks.forResult(intent) : Tasks.forException(new IllegalStateException("not signed in"));
  }

  public static class AchievementsClient {
    public void unlock(String id) {
      if (signedIn) unlocked.add(id);
    }

    public void increment(String id, int numSteps) {
      if (signedIn) steps.merge(id, numSteps, Integer::sum);
    }

    public Task<Intent> getAchievementsIntent() {
      return screen(new Intent("SHOW_ACHIEVEMENTS"));
    }
  }

  public static class LeaderboardsClient {
    public void submitScore(String id, long score) {
      // Always keeps the higher score, unlike real leaderboards, which can be set so lower scores
      // rank better.
      if (signedIn) bestScores.merge(id, score, Math::max);
    }

    public Task<Intent> getLeaderboardIntent(String id) {
      return screen(new Intent("SHOW_LEADERBOARD").putExtra("leaderboardId", id));
    }
  }
}
