package com.misavik.crossplatformgameservices;

public final class R {
  private R() {}
}
