// Plain stand-in for Play Games Services v2: not the real SDK.
package com.google.android.gms.games;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {
  private final Activity activity;

  GamesSignInClient(Activity activity) {
    this.activity = activity;
  }

  public Task<AuthenticationResult> signIn() {
    // Signs in at once, unlike the real client, which may prompt the player.
    if (this.activity == null) return Tasks.forException(new IllegalStateException("no activity"));
    PlayGames.signedIn = true;
    return isAuthenticated();
  }

  public Task<AuthenticationResult> isAuthenticated() {
    boolean authenticated = PlayGames.signedIn;
    return Tasks.forResult(() -> authenticated);
  }

  public interface AuthenticationResult {
    boolean isAuthenticated();
  }
}
