package com.galnotra.garnovex;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
