package com.ixrerex.android.etihad;

/**
 * Ids of the data-binding variables and bindable properties of the app's layouts, as the
 * data-binding compiler numbers them: 0 is "_all", the others in alphabetical order. The binding
 * classes and DataBinderMapperImpl.InnerBrLookup use the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int hint = 2;

  public static final int image = 3;

  public static final int locale = 4;

  public static final int noInternetBody = 5;

  public static final int noInternetLastUpdatedBody = 6;

  public static final int noInternetLastUpdatedTitle = 7;

  public static final int noInternetTitle = 8;

  public static final int noTrackedFlightsBody = 9;

  public static final int noTrackedFlightsTitle = 10;

  public static final int onClick = 11;

  public static final int spannable = 12;

  public static final int text = 13;

  public static final int title = 14;

  public static final int toolbarHelper = 15;

  public static final int transaction = 16;

  public static final int viewModel = 17;
}
