/*
 * Hosts a navigation graph in a data-bound layout and lets the user leave the flow only after
 * confirming in a dialog. onCreate inflates the layout, gets the view model from the AppComponent
 * factory and copies the access token and base-64 image extras into it, so it has to run before
 * navigateUp reads the binding. A back press on the image screen opens the close dialog. Its
 * proceed button calls notifyResultAndFinish, which hands the library's result to the callback
 * held by FrameworkHolder and then finishes. Dialog open, proceed and cancel are logged when
 * analytics is registered.
 */
package com.bridavia.ebtframework.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import kotlin.Lazy;
import kotlin.LazyKt;

import qd.Analytics;
import qd.EbtStrings;
import qd.FrameworkHolder;
import qd.LayoutIds;
import qd.NavDestinations;
import qd.ResultCallback;

import vd.ImageEbtBinding;

import wd.AppComponent;

import xd.NavigationHost;

import yd.ButtonEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zd.DeregisterViewModel;
import zd.EbtBaseActivity;

/**
 * A [BridaviaImageEbtActivity] relies on a [DeregisterViewModel] and contains a [NavHostFragment].
 */
public final class BridaviaImageEbtActivity extends EbtBaseActivity implements NavigationHost {
  /**
   * Resolved on the first getLibrary call through the shared provider, which returns the library
   * held by AppComponent.
   */
  private final Lazy library =
      LazyKt.lazy(BridaviaImageEbtLibraryProvider.INSTANCE);
  /**
   * Assigned in onCreate; navigateUp reads its host fragment view, so it must not be called
   * earlier.
   */
  private ImageEbtBinding binding;
  /**
   * Scoped to this activity by ViewModelProvider, so a recreated activity gets the same instance
   * back.
   */
  private DeregisterViewModel viewModel;

  private final BridaviaEbtLibrary getLibrary() {
    return (BridaviaEbtLibrary) this.library.getValue();
  }

  @Override
  public boolean navigateUp() {
    // Lets the navigation controller of the host fragment handle the up action.
    return Navigation.findNavController(this.binding.navHostFragment).navigateUp();
  }

  /**
   * Reads the library only when a callback is registered; without one the activity just finishes
   * and the lazy value is never resolved.
   */
  public void notifyResultAndFinish() {
    qd.ResultCallback callback =
        FrameworkHolder.EbtSdkHolder.getInstance().getResultCallback();
    if (callback != null) {
      callback.onResult(getLibrary().getResult());
    }
    finish();
  }

  @Override
  public void showCloseDialog() {
    Analytics analytics =
        FrameworkHolder.EbtSdkHolder.getInstance().getAnalytics();
    if (analytics != null) {
      analytics.logEvent(ButtonEvent.CLOSE_FRAMEWORK_DIALOG_OPEN, null);
    }
    // Proceed dismisses the dialog, logs its event and then finishes through
    // notifyResultAndFinish; cancel uses the shared listener, which logs and dismisses but leaves
    // the activity open.
    new AlertDialog.Builder(this).setTitle(getString(EbtStrings.close_dialog_title)).setMessage(getString(EbtStrings.close_dialog_message))
        .setPositiveButton(getString(EbtStrings.close_dialog_proceed), new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            Analytics analytics =
                FrameworkHolder.EbtSdkHolder.getInstance().getAnalytics();
            if (analytics != null) {
              analytics.logEvent(ButtonEvent.CLOSE_FRAMEWORK_DIALOG_PROCEED, null);
            }
            BridaviaImageEbtActivity.this.notifyResultAndFinish();
          }
        })
        .setNegativeButton(getString(EbtStrings.close_dialog_cancel),
            BridaviaImageEbtCancelClickListener.INSTANCE)
        .create().show();
  }

  @Override
  public void onBackPressed() {
    // Asks for confirmation before closing the framework from this destination.
    NavDestination destination = Navigation.findNavController(this, NavDestinations.nav_host_fragment).getCurrentDestination();
    // A null destination or any screen other than the image one falls back to the default back
    // handling.
    if (destination == null || destination.getId() != NavDestinations.image_fragment) {
      super.onBackPressed();
    } else {
      showCloseDialog();
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.binding = DataBindingUtil.setContentView(this, LayoutIds.bridavia_activity_image);
    // Lets LiveData bound in the layout follow this activity's lifecycle.
    this.binding.setLifecycleOwner(this);
    this.viewModel = new ViewModelProvider(this,
        AppComponent.getInstance().viewModelFactory()).get(DeregisterViewModel.class);
    // The token is copied only when both the extras and the extra_access_token entry exist;
    // otherwise the view model keeps whatever token it already holds.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      String accessToken = extras.getString("extra_access_token");
      if (accessToken != null) {
        this.viewModel.setAccessToken(accessToken);
      }
    }
    // The image string is read under its own key and set independently of the token, so either
    // extra may be absent without affecting the other; with no extras at all neither setter runs.
    Bundle imageExtras = getIntent().getExtras();
    if (imageExtras != null) {
      String base64 = imageExtras.getString("extra_base_64_image");
      if (base64 != null) {
        this.viewModel.setBase64Image(base64);
      }
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  static {
    new Companion(null);
  }
}
