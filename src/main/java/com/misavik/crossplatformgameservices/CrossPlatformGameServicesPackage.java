/*
 * Registers the Play Games module with React Native, and adds no native views.
 */
package com.misavik.crossplatformgameservices;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CrossPlatformGameServicesPackage implements ReactPackage{

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // A new module, and so a new SDK initialization, is created for each React application context
    // passed in.
    return Arrays.<NativeModule>asList(new CrossPlatformGameServicesModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
