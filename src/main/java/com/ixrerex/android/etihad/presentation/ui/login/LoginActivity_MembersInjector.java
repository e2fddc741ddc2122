/*
 * Sets the logoutUtil and sessionManager fields of a LoginActivity from two providers. create() or
 * the constructor stores the providers. injectMembers() asks each provider for a value and passes
 * it to a static setter, which writes the field directly, so both fields must not be private.
 */
package com.ixrerex.android.etihad.presentation.ui.login;

import com.ey.common.LogoutUtil;
import com.ey.network.session.SessionManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LogoutUtil> logoutUtilProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LoginActivity_MembersInjector(Provider<LogoutUtil> logoutUtilProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.logoutUtilProvider = logoutUtilProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LogoutUtil> logoutUtilProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LoginActivity_MembersInjector(logoutUtilProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each injectMembers call asks the providers again, the logout utility first and then the
    // session manager; whether a value is new or shared depends on the provider's scope.
    injectLogoutUtil(instance, logoutUtilProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  @InjectedFieldSignature("com.ixrerex.android.etihad.presentation.ui.login.LoginActivity.logoutUtil")
  public static void injectLogoutUtil(LoginActivity instance, LogoutUtil logoutUtil) {
    instance.logoutUtil = logoutUtil;
  }

  @InjectedFieldSignature("com.ixrerex.android.etihad.presentation.ui.login.LoginActivity.sessionManager")
  public static void injectSessionManager(LoginActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
