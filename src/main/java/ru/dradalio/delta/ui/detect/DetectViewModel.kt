/*
 * Forwards courier search and tracking creation to TrackingRepository. The form passes a trimmed
 * number, a courier slug and a title that may be null.
 */
package ru.dradalio.delta.ui.detect

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.TrackingRepository

class DetectViewModel @Inject constructor(private val trackingRepository: TrackingRepository) : ViewModel() {
    fun search(number: String) = trackingRepository.searchTrack(number)

    fun add(number: String, courierSlug: String, title: String?) = trackingRepository.addTracking(number, courierSlug, title)
}
