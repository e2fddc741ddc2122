package u7

import appurl.AppUrlManager
import config.AppConfig

/** The back end the app talks to and the site it runs as. */
class Environment(val baseUrl: String, val siteCode: String)

/** The current environment, from the URL settings and the site code. */
fun current(): Environment = Environment(AppUrlManager.getInstance().baseUrl(AppUrlManager.MAIN), AppConfig.getSiteCode())
