package com.android.xanadu.matchbook;

import java.util.Locale;

public final class BuildConfig {
  public static final Locale ENGLISH = new Locale("en");
}
