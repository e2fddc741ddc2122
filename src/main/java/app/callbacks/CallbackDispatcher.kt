/*
 * Routes many unrelated library callback interfaces through one class. Each instance stores an
 * integer id and a target object, and most overridden members cast target to the type their caller
 * expects. Where one member serves several callers, it branches on id to pick a body. The caller
 * that creates an instance must pair an id with a target of the matching type, because each cast
 * throws ClassCastException on a mismatch. The class keeps no mutable state of its own. Effects
 * land on the target or on objects the target reaches, and dispose also updates the SnapshotKt.h
 * global under the SnapshotKt.c lock.
 */
package app.callbacks

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import com.adobe.marketing.mobile.launch.rulesengine.json.HistoricalCondition
import com.adobe.marketing.mobile.rulesengine.FunctionBlock
import com.ey.base.webview.EyBaseWebViewActivity
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.AppData
import com.google.firebase.crashlytics.internal.common.BuildIdInfo
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter
import com.google.firebase.crashlytics.internal.common.IdManager
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.ixrerex.android.etihad.MainActivity
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInformationFragment
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.PrivacySecuritySettingsFragment
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ExecutorService
import okhttp3.Call
import okhttp3.EventListener
import timber.log.Timber
import kotlin.text.Charsets

class CallbackDispatcher : EventListener.Factory, ActivityResultCallback<Any?>,
  TextFieldState.NotifyImeListener, ObserverHandle, SupportSQLiteOpenHelper.Factory,
  FunctionBlock<Any?>, OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?>,
  AccessibilityViewCommand, ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>,
  Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?> {

  /**
   * Selects which callback body each member runs.
   */
  val id: Int

  /**
   * The object the selected callback works on.
   */
  val target: Any?

  /**
   * Hands out [EventListener.NONE] through [c].
   */
  constructor() {
    // No member reads id on this path, since c returns target for every call, so 0 only fills the
    // field.
    this.id = 0
    this.target = EventListener.NONE
  }

  /**
   * Used for every other binding. The id must be one the receiving member switches on for that
   * target type, such as 14 paired with a CrashlyticsRegistrar for d.
   */
  constructor(target: Any?, id: Int) {
    this.id = id
    this.target = target
  }

  /**
   * Turns a SessionEvent into bytes by encoding it to text with SESSION_EVENT_ENCODER, logging
   * that text, and returning its UTF-8 bytes. The cast of target to EventGDTLogger yields no value
   * that is used afterwards.
   */
  override fun apply(value: Any?): Any? {
    val sessionEvent = value as SessionEvent
    target as EventGDTLogger
    val encodedEvent = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
    Log.d("EventGDTLogger", "Session Event: $encodedEvent")
    val bytes = encodedEvent.toByteArray(Charsets.UTF_8)
    return bytes
  }

  /**
   * Moves the bottom sheet to its next state when the drag handle's accessibility action runs.
   */
  override fun a(view: View): Boolean {
    val dragHandleView = target as BottomSheetDragHandleView
    var yLargerDragHandleTouchTarget: Boolean

    // When dragHandleView.s is false the command returns false, so the action is reported as not
    // performed and the sheet is left as it is.
    if (!dragHandleView.s) {
      yLargerDragHandleTouchTarget = false
      return yLargerDragHandleTouchTarget
    }
    val bottomSheetBehavior: BottomSheetBehavior<*> = dragHandleView.q
    // Holds the negation of bottomSheetBehavior.o. When it is true, both the collapsed and
    // expanded cases below choose STATE_HALF_EXPANDED instead of jumping to the opposite end.
    val mightNotFocusable = !bottomSheetBehavior.o

    // Worked case: Y equal to STATE_COLLAPSED with o true makes mightNotFocusable false, so the
    // result is STATE_EXPANDED, and with o false it is STATE_HALF_EXPANDED. Any other Y value,
    // such as half-expanded, gives STATE_EXPANDED when t is set and STATE_COLLAPSED otherwise.
    val state: Int = when  {

      bottomSheetBehavior.Y == BottomSheetBehavior.STATE_COLLAPSED ->
        if (mightNotFocusable) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED

      bottomSheetBehavior.Y == BottomSheetBehavior.STATE_EXPANDED ->
        if (mightNotFocusable) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED

      else ->
        if (dragHandleView.t) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED

    }

    // The chosen state is passed to e, and true is returned so the accessibility action counts as
    // performed.
    bottomSheetBehavior.e(state)
    yLargerDragHandleTouchTarget = true

    return yLargerDragHandleTouchTarget
  }

  /**
   * target must be the same Function2 that was earlier placed in SnapshotKt.h, and h is reassigned
   * to the result of subtracting it.
   */
  override fun dispose() {

    val observer = target as Function2<*, *, *>
    // Holding the SnapshotKt.c monitor keeps the read, subtract and write of h together against
    // any other code that locks the same object. Without it, a concurrent update of h could be
    // overwritten.
    synchronized(SnapshotKt.c) { SnapshotKt.h = SnapshotKt.h - observer }

  }

  /**
   * Returns a Task already completed with target, a FetchResponse or null. The incoming argument
   * is not read.
   */
  override fun i(container: Any?): Task<Any?> {
    return Tasks.forResult(target as ConfigFetchHandler.FetchResponse?)
  }

  /**
   * With id 13, target is returned unchanged as a fixed instance. With id 14, a
   * FirebaseCrashlytics is assembled from the container's dependencies. Any other id passes
   * target, as a Qualified, to RemoteConfigRegistrar.a.
   */
  override fun d(container: ComponentContainer): Any? {
    return when (id) {

      13 -> target

      14 -> {
        val registrar = target as CrashlyticsRegistrar
        // Taken before any dependency lookup, so the elapsed time checked at the end covers the
        // whole assembly.
        val startTime = System.currentTimeMillis()

        val app = container.a(FirebaseApp::class.java) as FirebaseApp
        val installations = container.a(FirebaseInstallationsApi::class.java) as FirebaseInstallationsApi
        val nativeComponentDeferred: Deferred<CrashlyticsNativeComponent> =
          container.h(CrashlyticsNativeComponent::class.java)
        val analyticsDeferred: Deferred<AnalyticsConnector> =
          container.h(AnalyticsConnector::class.java)
        val remoteConfigDeferred: Deferred<FirebaseRemoteConfigInterop> =
          container.h(FirebaseRemoteConfigInterop::class.java)

        // The values in registrar.a and registrar.b go to container.e, and the results become the
        // first and second executors given to CrashlyticsWorkers.
        val backgroundExecutorService: ExecutorService =
          container.e(registrar.a) as ExecutorService
        val blockingExecutorService: ExecutorService =
          container.e(registrar.b) as ExecutorService

        app.a()
        val context = app.a
        val packageName = context.packageName

        val logger = Logger.b
        logger.d("Initializing Firebase Crashlytics 19.2.1 for $packageName")

        val workers =
          CrashlyticsWorkers(backgroundExecutorService, blockingExecutorService)
        val fileStore = FileStore(context)
        val arbiter = DataCollectionArbiter(app)
        val idManager = IdManager(
          context,
          packageName,
          installations,
          arbiter
        )
        val nativeComponent: CrashlyticsNativeComponentDeferredProxy =
          CrashlyticsNativeComponentDeferredProxy(nativeComponentDeferred)
        val analyticsDeferredProxy =
          AnalyticsDeferredProxy(analyticsDeferred)
        val appQualitySessionsSubscriber: CrashlyticsAppQualitySessionsSubscriber =
          CrashlyticsAppQualitySessionsSubscriber(
            arbiter,
            fileStore
          )
        // The subscriber is registered with FirebaseSessionsDependencies before the core is built,
        // and the same instance is then passed into CrashlyticsCore.
        FirebaseSessionsDependencies.d(appQualitySessionsSubscriber)
        val remoteConfigDeferredProxy =
          RemoteConfigDeferredProxy(remoteConfigDeferred)
        val core: CrashlyticsCore = CrashlyticsCore(
          app,
          idManager,
          nativeComponent,
          arbiter,
          com.google.firebase.crashlytics.a_2(analyticsDeferredProxy),
          com.google.firebase.crashlytics.a_2(analyticsDeferredProxy),
          fileStore,
          appQualitySessionsSubscriber,
          remoteConfigDeferredProxy,
          workers
        )

        app.a()
        val appId = app.c.b

        // CommonUtils.d returning 0 is treated as not found. The mapping_file_id string is tried
        // first and build_id only after a 0, and if both are 0, mappingFileId stays null.
        var mappingFileIdResource: Int = CommonUtils.d(
          context,
          "com.google.firebase.crashlytics.mapping_file_id", "string"
        )
        if (mappingFileIdResource == 0) {
          mappingFileIdResource = CommonUtils.d(context, "com.crashlytics.android.build_id", "string")
        }
        val mappingFileId: String? =
          if (mappingFileIdResource != 0) context.resources.getString(mappingFileIdResource) else null
        val buildIdInfoList =
          ArrayList<BuildIdInfo?>()
        val libsResourceId: Int =
          CommonUtils.d(
            context,
            "com.google.firebase.crashlytics.build_ids_lib",
            "array"
          )
        val archResourceId: Int =
          CommonUtils.d(
            context,
            "com.google.firebase.crashlytics.build_ids_arch",
            "array"
          )
        val buildIdResourceId: Int =
          CommonUtils.d(
            context,
            "com.google.firebase.crashlytics.build_ids_build_id",
            "array"
          )
        // All three arrays must be present. If any id is 0, the three ids are logged, for example
        // 0 12 13 when only the lib array is missing, and buildIdInfoList stays empty.
        if (libsResourceId == 0 || archResourceId == 0 || buildIdResourceId == 0) {
          logger.b(
            java.lang.String.format(
              "Could not find resources: %d %d %d",
              libsResourceId, archResourceId, buildIdResourceId
            ), null as Throwable?
          )
        } else {
          val buildIdLibs: Array<String> =
            context.resources.getStringArray(libsResourceId)
          val buildIdArchs: Array<String> =
            context.resources.getStringArray(archResourceId)
          val buildIds: Array<String> =
            context.resources.getStringArray(buildIdResourceId)
          // The arrays are read as parallel, so index i of each forms one BuildIdInfo. When the
          // lengths differ, for example 3, 3 and 2, nothing is added.
          if (buildIdLibs.size != buildIds.size || buildIdArchs.size != buildIds.size) {
            logger.b(
              java.lang.String.format(
                "Lengths did not match: %d %d %d",
                buildIdLibs.size, buildIdArchs.size, buildIds.size
              ), null as Throwable?
            )
          } else {
            for (i in buildIds.indices) {
              buildIdInfoList.add(BuildIdInfo(buildIdLibs[i], buildIdArchs[i], buildIds[i]))
            }
          }
        }
        logger.b("Mapping file ID is: $mappingFileId", null as Throwable?)
        // info is non-null here because only newly constructed BuildIdInfo objects are added to
        // the list.
        for (info in buildIdInfoList) {
          logger.b(
            "Build id for " + info!!.a + " on " + info.b + ": " + info.c,
            null as Throwable?
          )
        }
        val developmentPlatformProvider = DevelopmentPlatformProvider(context)
        // All steps that need package info run inside the try. A NameNotFoundException makes this
        // factory return null instead of a FirebaseCrashlytics, even though the core was already
        // built.
        val crashlytics: FirebaseCrashlytics? = try {
          val appPackageName: String = context.packageName
          val installerPackageName = idManager.d()
          val packageManager = context.packageManager
          val packageInfo = packageManager.getPackageInfo(appPackageName, 0)
          // On API 28 and above the string comes from longVersionCode, and on older releases from
          // the int versionCode.
          val versionCode =
            if (Build.VERSION.SDK_INT >= 28) java.lang.Long.toString(
              packageInfo.longVersionCode
            ) else java.lang.Integer.toString(
              packageInfo.versionCode
            )
          // A null versionName becomes "0.0", so AppData and SettingsController receive a non-null
          // name.
          val versionName: String =
            if (packageInfo.versionName == null) "0.0" else packageInfo.versionName
          val crashlyticsAppData =
            AppData(
              appId,
              mappingFileId,
              buildIdInfoList,
              installerPackageName,
              appPackageName,
              versionCode,
              versionName,
              developmentPlatformProvider
            )
          logger.e("Installer package name is: $installerPackageName")
          val controller = SettingsController.c(
            context,
            appId,
            idManager,
            HttpRequestFactory(),
            versionCode,
            versionName,
            fileStore,
            arbiter
          )
          controller.e(workers).d(androidx.compose.animation.core.a_2(24))
          // The step that passes a b built from core, 0 and the controller to core.n.a.a runs only
          // when core.d returns true. The FirebaseCrashlytics instance is created in either case.
          if (core.d(crashlyticsAppData, controller)) {
            core.n.a.a(com.google.firebase.crashlytics.internal.common.b(core, 0, controller))
          }
          FirebaseCrashlytics(core)
        } catch (e: PackageManager.NameNotFoundException) {
          logger.c("Error retrieving app package info.", e)
          null
        }
        val endTime = System.currentTimeMillis()
        // Durations above 16 ms are logged. For example, a start of 1000 and an end of 1025 logs
        // 25 ms. The result, possibly null, is returned either way.
        if (endTime - startTime > 16) {
          logger.b("Initializing Crashlytics blocked main for ${endTime - startTime} ms", null as Throwable?)
        }
        crashlytics
      }

      else -> RemoteConfigRegistrar.a(target as Qualified<*>, container)

    }
  }

  /**
   * With ids 8 and 9, the value returned by the store call is passed back. With id 10, the
   * Uploader call runs and null is returned. Any other id treats target as a WorkInitializer.
   */
  override fun execute(): Any? {
    return when (id) {
      8 -> (target as ClientHealthMetricsStore).c()
      9 -> (target as EventStore).i()
      10 -> {
        (target as Uploader).i.a()
        null
      }
      else -> {
        val workInitializer = target as WorkInitializer
        // Each item from b.Z() is cast to TransportContext and passed with 1 to c.a, so any item
        // of another type stops the loop with ClassCastException.
        val iterable: Iterable<*> = workInitializer.b.Z()
        for (item in iterable) {
          workInitializer.c.a(item as TransportContext, 1)
        }
        null
      }
    }
  }

  /**
   * Builds the work database helper for the given configuration, using target as the Context.
   */
  override fun f(p0: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    return WorkDatabase.Companion.a(target as Context, p0)
  }

  /**
   * Ids 1, 6, 23 and 24 each go to their own handler with result cast to the type that handler
   * takes. Any other id casts result to a Map for PrivacySecuritySettingsFragment.
   */
  override fun b(result: Any?) {
    when (id) {
      // For id 1, target is a State whose value is a one-argument function. Reading value at
      // delivery time means whichever function is stored at that moment receives the result.
      1 -> {
        (((target as State<*>).value) as (Any?) -> Unit).invoke(result)
      }

      6 -> {
        EyBaseWebViewActivity.handleFilePickerResult(target as EyBaseWebViewActivity, result as ActivityResult)
      }

      23 -> {
        PassengerInformationFragment.handleActivityResult(target as PassengerInformationFragment, result as ActivityResult)
      }

      24 -> {
        HomeFragment.onPlusGradeResult(target as HomeFragment, result as ActivityResult)
      }

      else -> {
        PrivacySecuritySettingsFragment.handlePermissionResult(target as PrivacySecuritySettingsFragment, result as Map<*, *>)
      }
    }
  }

  /**
   * Passes every argument, packed as an array, to HistoricalCondition.a together with target.
   */
  override fun execute(vararg parameters: Any?): Any? {
    return HistoricalCondition.a(target as HistoricalCondition, parameters)
  }

  /**
   * With id 7, the result is stored in shared preferences. Any other id hands the task to
   * MainActivity.onInstallationIdTaskComplete.
   */
  override fun j(task: Task<Any?>) {
    when (id) {
      7 -> {
        val preferenceUtils = (target as SharedPreferencesUtils)
        // When task.o() is true, the result is read as a String and saved under INSTALLATION_ID.
        // Otherwise the exception from task.j() is logged.
        if (task.o()) {
          val installationId: String? = task.result as String?
          Timber.Forest.a("FirebaseInstallations", "Installation ID: $installationId")
          preferenceUtils.putString2("INSTALLATION_ID", installationId!!)
        } else {
          Timber.Forest.d("FirebaseInstallations", "Unable to get Installation ID", task.j())
          val uuid: String? =
            preferenceUtils.getString("fallback_id", null)
          // A fallback_id is written only when none is stored, so repeated failures keep the first
          // random UUID instead of replacing it.
          if (uuid == null) run {
            preferenceUtils.putString2(
              "fallback_id",
              UUID.randomUUID().toString()
            )
          }
        }
      }

      else -> MainActivity.onInstallationIdTaskComplete(target as MainActivity, task)
    }
  }

  /**
   * Runs when a Deferred dependency becomes available. With id 15, the provided native component
   * is set into the proxy's b. Any other id registers target as a listener on the remote config
   * interop.
   */
  override fun k(provider: Provider<Any?>) {
    when (id) {
      15 -> {
        val nativeComponentDeferredProxy =
          target as CrashlyticsNativeComponentDeferredProxy
        Logger.b.b("Crashlytics native component now available.", null as Throwable?)
        nativeComponentDeferredProxy.b.set(provider.get() as CrashlyticsNativeComponent?)
      }

      else -> {
        (provider.get() as FirebaseRemoteConfigInterop).a(target as CrashlyticsRemoteConfigListener)
        Logger.b.b("Registering RemoteConfig Rollouts subscriber", null as Throwable?)
      }
    }
  }

  /**
   * With id 17, the Task produced by the Callable target is returned. Otherwise the Runnable runs
   * and a Task already completed with null is returned. The incoming task is not read, and an
   * exception thrown by either target propagates out of this call.
   */
  @Throws(Exception::class)
  override fun e(task: Task<Any?>): Any? {
    val next: Any?
    when (id) {
      17 -> {
        next = (target as java.util.concurrent.Callable<*>).call() as Task<*>
      }

      else -> {
        (target as Runnable).run()
        next = Tasks.forResult<Any?>(null)
      }
    }

    return next
  }

  /**
   * Returns the same EventListener for every Call, without inspecting the call.
   */
  override fun c(call: Call): EventListener {
    return target as EventListener
  }
}
