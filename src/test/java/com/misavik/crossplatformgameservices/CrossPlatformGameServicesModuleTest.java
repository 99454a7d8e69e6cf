/*
 * Checks the module that the package creates against the in-memory Play Games stub under
 * Robolectric. Each test instance builds a resumed activity and wraps it in a React context. It
 * then clears the stub's static state and resumes the host before asking the package for modules,
 * so the module has a current activity. Callback arguments collect in one shared list in call
 * order. Tests idle the main looper before reading that list or the started screens.
 */
package com.misavik.crossplatformgameservices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import com.facebook.react.bridge.*;
import com.google.android.gms.games.PlayGames;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CrossPlatformGameServicesModuleTest {
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  final ReactApplicationContext context = new ReactApplicationContext(activity);

  {
    // As React Native does: the activity made current before the package is asked.
    PlayGames.reset();
    context.onHostResume(activity);
  }

  final List<NativeModule> modules = new CrossPlatformGameServicesPackage().createNativeModules(context);
  final CrossPlatformGameServicesModule module = (CrossPlatformGameServicesModule) modules.get(0);
  final List<Object> results = new ArrayList<>();
  final Callback callback = args -> results.addAll(Arrays.asList(args));

  /**
   * Gives null when nothing was started for result, which the last test relies on.
   */
  private IntentForResult screenStarted() {
    idleMainLooper();
    return shadowOf(activity).getNextStartedActivityForResult();
  }

  @Test
  public void packageGivesOneModuleAndNoViewManagers() {
    assertEquals(1, modules.size());
    assertEquals("CrossPlatformGameServices", module.getName());
    assertTrue(new CrossPlatformGameServicesPackage().createViewManagers(context).isEmpty());
  }

  @Test
  public void signInHandsTrue() {
    module.signIn(callback);
    idleMainLooper();
    assertEquals(List.of(true), results);
  }

  @Test
  public void signInHandsFalseWithNoActivityCurrentAndTrueOnceOneIs() {
    // This context is not resumed before the first call, so there is no current activity and
    // signIn is expected to hand false.
    ReactApplicationContext early = new ReactApplicationContext(activity);
    CrossPlatformGameServicesModule module = new CrossPlatformGameServicesModule(early);
    module.signIn(callback);
    early.onHostResume(activity);
    module.signIn(callback);
    idleMainLooper();
    assertEquals(List.of(false, true), results);
  }

  @Test
  public void isSignedInIsFalseBeforeSignInAndTrueAfter() {
    module.isSignedIn(callback);
    // The stub marks sign-in at once, so the second check sees true even though both checks run
    // before the looper is idled. The empty callback keeps the sign-in result out of the list.
    module.signIn(args -> {});
    module.isSignedIn(callback);
    idleMainLooper();
    assertEquals(List.of(false, true), results);
  }

  @Test
  public void unlockAchievementReachesTheService() {
    module.signIn(callback);
    module.unlockAchievement("ACH_1");
    // No idling is needed because the stub records unlocks synchronously, but only while signed
    // in.
    assertEquals(Set.of("ACH_1"), PlayGames.unlocked);
  }

  @Test
  public void incrementAchievementAddsSteps() {
    module.signIn(callback);
    module.incrementAchievement("ACH_2", 3);
    assertEquals(Map.of("ACH_2", 3), PlayGames.steps);
  }

  @Test
  public void submitScoreReachesTheLeaderboard() {
    module.signIn(callback);
    module.submitScoreToLeaderboard("LB_1", 120);
    // The long literal matters: the stub stores scores as Long, and an Integer 120 would not be
    // equal to it.
    assertEquals(Map.of("LB_1", 120L), PlayGames.bestScores);
  }

  @Test
  public void showAchievementsStartsItsScreenForResult() {
    module.signIn(callback);
    module.showAchievements();
    IntentForResult screen = screenStarted();
    assertEquals("SHOW_ACHIEVEMENTS", screen.intent.getAction());
    assertEquals(9003, screen.requestCode);
  }

  @Test
  public void showLeaderboardStartsThatLeaderboardsScreenForResult() {
    module.signIn(callback);
    module.showLeaderboard("LB_1");
    IntentForResult screen = screenStarted();
    assertEquals("LB_1", screen.intent.getStringExtra("leaderboardId"));
    assertEquals(9004, screen.requestCode);
  }

  @Test
  public void screensOpenNothingWhenTheirIntentCantBeHad() {
    // Without sign-in the stub's intent tasks fail, so neither screen may start.
    module.showAchievements();
    module.showLeaderboard("LB_1");
    assertNull(screenStarted());
  }
}
