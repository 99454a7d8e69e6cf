/*
 * React Native module that exposes Google Play Games sign-in, achievements and leaderboards to
 * JavaScript under the name in NAME. The constructor initializes the Play Games SDK, and each
 * method then gets a client bound to the current activity. Only the two sign-in methods report
 * back, through a callback with one boolean. Unlock, increment and submit calls send no result
 * back, and the two show methods open a Play Games screen only when fetching its intent succeeds.
 */
package com.misavik.crossplatformgameservices;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;

public class CrossPlatformGameServicesModule extends ReactContextBaseJavaModule {
  public static final String NAME = "CrossPlatformGameServices";
  private ReactContext reactContext;
  /**
   * Request codes that tag the achievements and leaderboard screens launched with
   * startActivityForResult.
   */
  private final int RC_ACHIEVEMENT_UI = 9003;
  private final int RC_LEADERBOARD_UI = 9004;

  public CrossPlatformGameServicesModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    // The SDK is initialized as the module is built, before JavaScript can call any method below.
    PlayGamesSdk.initialize(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void signIn(Callback callback) {
    // Short-circuit evaluation reads getResult only when the task succeeded, so a failed sign-in
    // reports false instead of throwing.
    PlayGames
      .getGamesSignInClient(this.reactContext.getCurrentActivity())
      .signIn()
      .addOnCompleteListener(task -> callback.invoke(task.isSuccessful() && task.getResult().isAuthenticated()));
  }

  @ReactMethod
  public void isSignedIn(Callback callback) {
    // Uses the same boolean rule as signIn but only queries the current state.
    PlayGames
      .getGamesSignInClient(this.reactContext.getCurrentActivity())
      .isAuthenticated()
      .addOnCompleteListener(task -> callback.invoke(task.isSuccessful() && task.getResult().isAuthenticated()));
  }

  @ReactMethod
  public void unlockAchievement(String achievementId) {
    // No result or failure is passed back to JavaScript.
    PlayGames
      .getAchievementsClient(this.reactContext.getCurrentActivity())
      .unlock(achievementId);
  }

  @ReactMethod
  public void incrementAchievement(String achievementId, int steps) {
    PlayGames
      .getAchievementsClient(this.reactContext.getCurrentActivity())
      .increment(achievementId, steps);
  }

  @ReactMethod
  public void showAchievements() {
    // On failure no listener runs, so nothing opens and JavaScript is not told.
    PlayGames
      .getAchievementsClient(this.reactContext.getCurrentActivity())
      .getAchievementsIntent()
      .addOnSuccessListener(
        intent ->
          getCurrentActivity().startActivityForResult(intent, RC_ACHIEVEMENT_UI)
      );
  }

  @ReactMethod
  public void submitScoreToLeaderboard(String leaderboardId, int score) {
    PlayGames
      .getLeaderboardsClient(this.reactContext.getCurrentActivity())
      .submitScore(leaderboardId, score);
  }

  @ReactMethod
  public void showLeaderboard(String leaderboardId) {
    PlayGames
      .getLeaderboardsClient(this.reactContext.getCurrentActivity())
      .getLeaderboardIntent(leaderboardId)
      .addOnSuccessListener(
        intent -> getCurrentActivity().startActivityForResult(intent, RC_LEADERBOARD_UI)
      );
  }
}
