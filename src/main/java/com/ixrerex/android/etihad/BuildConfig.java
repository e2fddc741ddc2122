package com.ixrerex.android.etihad;

/**
 * The app's build settings. EyBuildConfigurationImpl reads every static String field by
 * reflection, keyed by the field name. The base URLs point at the stand-in back end on this
 * machine (stubs/), port 8089.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.ixrerex.android.etihad";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 2000027;
  public static final String VERSION_NAME = "2.0.27";

  // Back-end base URLs
  public static final String AEM_BASE_URL = "http://localhost:8089/aem/";
  public static final String AKAMAI_BASE_URL = "http://localhost:8089/api/";
  public static final String SELF_SERVICE_BASE_URL = "http://localhost:8089/selfservice/";
  public static final String MOBILE_ASSET_BASE_URL = "http://localhost:8089/assets/";
  public static final String GRAPHQL_BASE_URL = "http://localhost:8089/graphql";
  public static final String BMP_BASE_URL = "http://localhost:8089/bmp/";
  public static final String BMP_USER_AGENT = "EyAndroidApp";
  public static final String MAPP_KEY = "local-mapp-key";
  public static final String MAPP_SECRET = "local-mapp-secret";
  // Key of the credential encoding shared with the back end (com.ey.common.SecurityUtils)
  public static final String SECURITY_KEY = "StandInSecurityKey-0123456789abc";
  public static final String ADOBE_APP_ID = "local-adobe-app-id";

  // Okta sign-in (PKCE)
  public static final String OKTA_AUTHORIZE_URL = "http://localhost:8089/okta/oauth2/v1/authorize";
  public static final String OKTA_TOKEN_URL = "http://localhost:8089/okta/oauth2/v1/token";
  public static final String OKTA_CLIENT_ID = "standin-android";
  public static final String OKTA_RESPONSE_TYPE = "code";
  public static final String OKTA_RESPONSE_MODE = "query";
  public static final String OKTA_SCOPE = "openid";
  public static final String OKTA_REDIRECT_URI = "com.ixrerex.android.etihad:/";
  public static final String OKTA_CODE_CHALLENGE_METHOD = "S256";
  public static final String OKTA_RELAY_STATE = "http://localhost:8089/web/signed-out";
  public static final String SSO_COOKIE_NAME = "standin_sso";
  public static final String SSO_COOKIE_EXPIRY_TIME_MINUTES = "30";
  // The site's log-in page that LoginActivity opens first; its link starts the Okta sign-in.
  public static final String LOGIN_URL = "http://localhost:8089/web/login.noheaderfooterma.html";

  // Web pages
  public static final String BOOKING_URL = "http://localhost:8089/web/booking";
  public static final String HELP_URL = "http://localhost:8089/web/help";
  public static final String CONTACT_US_URL = "http://localhost:8089/web/contact-us";
  public static final String PRIVACY_URL = "http://localhost:8089/web/privacy";
  public static final String TERMS_AND_CONDITIONS_URL = "http://localhost:8089/web/terms-and-conditions";
  public static final String FAMILY_ACCOUNT_URL = "http://localhost:8089/web/family-account";
  public static final String REWARD_SHOP_URL = "http://localhost:8089/web/reward-shop";
  public static final String BUY_BOOST_MILES_URL = "http://localhost:8089/web/buy-miles";
  public static final String CONVERT_MILES_URL = "http://localhost:8089/web/convert-miles";
  public static final String TRANSFER_MILES_URL = "http://localhost:8089/web/transfer-miles";
  public static final String FLIGHT_STATUS_CLICK_URL = "http://localhost:8089/web/flight-status";
  public static final String AUH_STOPOVER_URL = "http://localhost:8089/web/stopover";
  public static final String DESTINATION_BANNER_SEE_ALL_DEAL_URL = "http://localhost:8089/web/deals";
  public static final String DX_DEEPLINK_URL = "http://localhost:8089/web/dx";
  // Self-service (manage booking) page: {0} record locator, {1} last name, {2} language
  public static final String SSG_URL = "http://localhost:8089/web/selfservice/{2}/manage?pnr={0}&lastName={1}";

  // Image and asset bases ({0} is filled in by the caller)
  public static final String BANNER_IMAGE_URL = "http://localhost:8089/assets/images/destinations/{0}-{1}.png";
  public static final String STOP_OVER_IMAGE_URL = "http://localhost:8089/assets/images/stopover/{0}.png";
  public static final String STOP_OVER_BANNER_IMAGE_URL = "http://localhost:8089/assets/images/stopover/banner.png";
  public static final String COUNTRY_FLAG_IMAGE_URL = "http://localhost:8089/assets/images/flags/{0}.png";
  public static final String LOYALITY_CARD_IMAGE_URL = "http://localhost:8089/assets/images/cards/{0}.png";
  public static final String TAIL_FIN_URL_LINK = "http://localhost:8089/assets/images/tailfins/{0}.png";
  public static final String ANCILLARIES_ASSETS = "http://localhost:8089/assets/images/ancillaries/{0}";

  private BuildConfig() {
  }
}
