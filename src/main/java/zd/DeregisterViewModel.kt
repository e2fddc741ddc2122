package zd

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.bridavia.ebtlibrary.BridaviaEbtLibrary
import com.ixrerex.android.etihad.R
import xd.EbtResultState
import xd.UpdateStatus

/**
 * State of one bag-tag session (register, deregister, firmware or image update), shared by a
 * bag-tag activity and its fragments. The screens observe it under several names; each group of
 * names below reads the same state.
 */
class DeregisterViewModel(private val library: BridaviaEbtLibrary) : ViewModel() {
    var accessToken: String? = null
    var base64Image: String? = null

    private val readiness = MutableLiveData<EbtResultState>()
    private val tagImage = MutableLiveData(R.drawable.bridavia_tag)
    private val status = MutableLiveData<UpdateStatus>()
    private val percent = MutableLiveData(0.0)
    private val infoVisible = MutableLiveData(true)
    private val reset = MutableLiveData(false)

    @Volatile
    private var running = false
    private var interrupted = false

    val resultState: LiveData<EbtResultState> get() = readiness
    fun resultState(): LiveData<EbtResultState> = readiness

    val progressImage: LiveData<Int> get() = tagImage
    val tagImageRes: LiveData<Int> get() = tagImage
    val resultImage: LiveData<Int> get() = tagImage
    fun imageResource(): LiveData<Int> = tagImage

    val updateStatus: LiveData<UpdateStatus> get() = status
    fun updateStatus(): LiveData<UpdateStatus> = status

    val progress: LiveData<Double> get() = percent
    val updateProgress: LiveData<Double> get() = percent
    fun progress(): LiveData<Double> = percent

    val registerInfoVisible: LiveData<Boolean> get() = infoVisible
    val ebtInfoVisible: LiveData<Boolean> get() = infoVisible
    fun instructionsVisible(): LiveData<Boolean> = infoVisible
    val infoDisabled: LiveData<Boolean> = infoVisible.map { !it }

    /** True once when a session was cut off by the screen going to the background; the screen restarts it. */
    val closeRequest: LiveData<Boolean> get() = reset
    val shouldReset: LiveData<Boolean> get() = reset
    val errorEvent: LiveData<Boolean> get() = reset
    fun toastEvent(): LiveData<Boolean> = reset

    /** The screen is in the foreground: the session may start when NFC is on. */
    fun resume() {
        if (interrupted) {
            interrupted = false
            reset.value = true
        }
        readiness.value = if (library.isNfcEnabled) EbtResultState.Success else EbtResultState.Error
    }

    fun onResume() = resume()
    fun start() = resume()
    fun startListening() = resume()

    /** The screen left the foreground: a running session is stopped and restarted on return. */
    fun pause() {
        if (running) {
            library.stopSession()
            running = false
            interrupted = true
        }
    }

    fun onPause() = pause()
    fun stop() = pause()
    fun stopListening() = pause()

    /** Starts the session on the tag held to the phone. */
    fun startEbt(activity: Activity) {
        if (running) return
        running = true
        reset.value = false
        infoVisible.value = false
        percent.value = 0.0
        library.startSession(activity, accessToken, base64Image, object : BridaviaEbtLibrary.SessionListener {
            override fun onStatus(name: String) {
                status.postValue(UpdateStatus.fromName(name))
            }

            override fun onProgress(value: Double) {
                percent.postValue(value)
            }

            override fun onFinished(success: Boolean, message: String?) {
                running = false
                percent.postValue(100.0)
                infoVisible.postValue(true)
                status.postValue(if (success) UpdateStatus.SUCCESS else UpdateStatus.ERROR)
            }
        })
    }

    fun startRegistration(activity: Activity) = startEbt(activity)
    fun bindActivity(activity: Activity) = startEbt(activity)
}
