/*
 * Runs one voice booking search from speech to result. On creation it starts the platform speech
 * recognizer, or posts an error at once when recognition or the network is unavailable. Partial
 * results update searchText while the user speaks, and the final text goes through
 * onTextRecognized to the text-to-intent service. toVoiceResult turns the service's answer into a
 * BookFlightResult or an Error, posted on itinerary in an Event. A recognizer error, a blank
 * result, a failed call and a non-booking intent each end in an Error, and the recognizer is
 * released in onCleared.
 */
package com.ixrerex.android.etihad.presentation.screens.voiceSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.network.openapimodels.TextToIntentResponse
import com.ixrerex.android.etihad.data.network.service.TextToIntentService
import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.NetworkAvailabilityHelper
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.screens.newbooking.PassengerHolder
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import java.util.TimeZone

/**
 * The voice search sheet's model: listens through the device's speech recognizer (the spoken text
 * goes to searchText), sends the text to the text-to-intent service and hands the booking it
 * understood, or an error, to itinerary.
 */
class VoiceSearchViewModel(
    context: Context,
    private val textToIntentService: TextToIntentService,
    private val stringProvider: StringProvider,
    private val appPersistedStorage: AppPersistedStorage,
    private val airportsRepository: AirportsRepository,
    private val networkHelper: NetworkAvailabilityHelper
) : ViewModel() {

    @JvmField
    val searchText = ObservableField("")

    /**
     * Starts as the call-to-action text and switches to the processing text once the final text is
     * sent to the service.
     */
    @JvmField
    val callToAction = ObservableField(stringProvider.getLocaleString(R.string.voice_search_call_to_action))

    /** The request the sheet was opened for (VoiceSearchFragment.newInstance); the result carries it as its id. */
    var recognizedText: String? = null

    /**
     * Carries the single outcome of the search, either a booking or an error.
     */
    val itinerary = MutableLiveData<Event<VoiceResult>>()

    /**
     * Null when the device offers no recognition service; init treats this like a missing network.
     */
    private val recognizer: SpeechRecognizer? =
        if (SpeechRecognizer.isRecognitionAvailable(context)) SpeechRecognizer.createSpeechRecognizer(context) else null

    init {
        // Posted with setValue, so the view model has to be created on the main thread.
        if (recognizer == null || !networkHelper.isNetworkAvailable()) {
            itinerary.value = Event(VoiceResult.Error())
        } else {
            recognizer.setRecognitionListener(Listener())
            // Requests free-form recognition in the stored app locale, with partial results turned
            // on so onPartialResults fires while the user speaks.
            recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, appPersistedStorage.locale)
                putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            })
        }
    }

    override fun onCleared() {
        // Releases the recognizer; when none was created there is nothing to release.
        recognizer?.destroy()
    }

    fun onTextRecognized(text: String) {
        searchText.set(text)
        callToAction.set(stringProvider.getLocaleString(R.string.voice_search_processing))
        viewModelScope.launch {
            val response = try {
                // getOffset returns milliseconds, including daylight saving at the current
                // instant. A zone four hours ahead gives 14,400,000 ms, which becomes 240 minutes.
                val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
                textToIntentService.getProcessedText(TEXT_TO_INTENT_URL, true, offsetMinutes, TEXT_TO_INTENT_KEY, text)
            } catch (e: Exception) {
                // Any exception from the call becomes null, which the next step turns into an
                // Error carrying the spoken text.
                null
            }
            // viewModelScope runs on the main dispatcher, so setting the value here happens on the
            // main thread.
            itinerary.value = Event(response?.let { toVoiceResult(it) } ?: VoiceResult.Error(text))
        }
    }

    /**
     * A BookFlight intent becomes a booking: the origin and destination entities matched to an
     * airport by its code or its city's name, the first date (and a second for the return), the
     * number of travellers as adults and the cabin by its name. Any other intent is an error.
     */
    fun toVoiceResult(response: TextToIntentResponse): VoiceResult {
        // A missing top-scoring intent fails this check too and yields an Error with the query.
        if (response.topScoringIntent?.intent != TextToIntentResponse.Intent.IntentType.BookFlight) {
            return VoiceResult.Error(response.query)
        }
        val entities = response.entities.orEmpty()
        // Returns the text of the first entity whose type matches, ignoring case, or null when
        // none matches.
        fun entity(type: String) = entities.firstOrNull { it.type.equals(type, ignoreCase = true) }?.entity
        val airports = airportsRepository.loadCachedAirports()
        // A spoken "london" matches any cached airport whose code or city name equals it, ignoring
        // case. The code of the first match in cache order is returned, and with no match the
        // field stays null.
        fun airport(type: String) = entity(type)?.let { name ->
            airports.firstOrNull { it.code.equals(name, ignoreCase = true) || it.cityName.equals(name, ignoreCase = true) }?.code
        }
        // Any type that begins with DATE_TYPE counts. The resolved value is preferred over the raw
        // text, and an ISO parse that fails drops that entity. The first date is the departure;
        // the second, if present, is the return.
        val dates = entities.filter { it.type.startsWith(DATE_TYPE) }
            .mapNotNull { runCatching { LocalDate.parse(it.resolution?.value ?: it.entity) }.getOrNull() }
        return VoiceResult.BookFlightResult(
            id = recognizedText,
            origin = airport(ORIGIN_TYPE),
            destination = airport(DESTINATION_TYPE),
            dates = dates.firstOrNull()?.let { Pair(it, dates.getOrNull(1)) },
            pax = entity(NUMBER_TYPE)?.toIntOrNull()?.let { PassengerHolder(adultCount = it, childCount = 0, infantCount = 0) },
            classFlight = entity(CABIN_TYPE)?.let { cabin ->
                ClassOfServiceType.values().firstOrNull { it.plainRepresentation.equals(cabin, ignoreCase = true) }
            }
        )
    }

    /**
     * An inner class, so the callbacks can write to searchText and itinerary directly.
     */
    private inner class Listener : RecognitionListener {
        override fun onPartialResults(partialResults: Bundle?) {
            // Only the top candidate is shown, and an empty bundle leaves the text unchanged.
            partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { searchText.set(it) }
        }

        override fun onResults(results: Bundle?) {
            val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            // A blank or missing final text gives an Error with no text, because there is nothing
            // to send to the service.
            if (text.isNullOrBlank()) itinerary.value = Event(VoiceResult.Error()) else onTextRecognized(text)
        }

        override fun onError(error: Int) {
            // The recognizer's numeric error code is carried in the error text.
            itinerary.value = Event(VoiceResult.Error("speech recognizer error $error"))
        }

        /**
         * The remaining callbacks need no handling for this flow.
         */
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    companion object {
        /** The text-to-intent app, under the API's base URL, and its key (the API's gateway admits the app itself). */
        const val TEXT_TO_INTENT_URL = "text-to-intent"
        const val TEXT_TO_INTENT_KEY = ""

        // The entity types the text-to-intent app tags
        const val ORIGIN_TYPE = "origin"
        const val DESTINATION_TYPE = "destination"
        const val CABIN_TYPE = "cabin"
        /**
         * entity() matches this type exactly, ignoring case, while DATE_TYPE is matched only as a
         * prefix.
         */
        const val NUMBER_TYPE = "builtin.number"
        const val DATE_TYPE = "builtin.datetimeV2"
    }
}
