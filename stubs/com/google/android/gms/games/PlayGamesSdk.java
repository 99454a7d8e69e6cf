// Plain stand-in for Play Games Services v2: not the real SDK.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
  static boolean initialized;

  public static void initialize(Context context) {
    initialized = true;
  }
}
