/*
 * Runs as a test but works as a manual driver: it borrows the test class's setup, makes the calls
 * named in the calls system property and prints what came back. Calls are separated by semicolons
 * and words by spaces. For -Dcalls="signIn; incrementAchievement ACH_2 3" it invokes signIn with a
 * printing callback, then incrementAchievement with "ACH_2" and 3. Afterwards it prints the
 * screens started for result and the stub's state.
 */
package com.misavik.crossplatformgameservices;

import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.*;
import com.google.android.gms.games.PlayGames;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/** Does React Native's part for the module, as the test does, making the calls that -Dcalls names. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  @Test
  public void run() throws Exception {
    // Constructing the test class directly runs its field setup and stub reset outside JUnit.
    CrossPlatformGameServicesModuleTest host = new CrossPlatformGameServicesModuleTest();
    System.out.println(host.module.getName() + ", view managers: " + new CrossPlatformGameServicesPackage().createViewManagers(host.context).size());
    // The property must be set; otherwise getProperty gives null and split throws.
    for (String call : System.getProperty("calls").split(";")) {
      String[] words = call.trim().split(" +");
      for (Method method : host.module.getClass().getMethods()) {
        if (!method.getName().equals(words[0]) || !method.isAnnotationPresent(ReactMethod.class)) continue;
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
          // Parameter i takes word i+1, and a Callback slot uses no word. Int parameters are
          // parsed, and too few words throw.
          args[i] = types[i] == Callback.class ? (Callback) got -> System.out.println(words[0] + " -> " + Arrays.toString(got))
            : types[i] == int.class ? Integer.valueOf(words[i + 1]) : words[i + 1];
        }
        method.invoke(host.module, args);
      }
      ShadowLooper.idleMainLooper();
    }
    for (IntentForResult screen; (screen = shadowOf(host.activity).getNextStartedActivityForResult()) != null; ) {
      System.out.println(screen.intent + " " + screen.intent.getExtras() + ", request code " + screen.requestCode);
    }
    System.out.println("signed in " + PlayGames.signedIn + ", unlocked " + PlayGames.unlocked
      + ", steps " + PlayGames.steps + ", best scores " + PlayGames.bestScores);
  }
}
