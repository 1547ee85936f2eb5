package ru.dradalio.delta.ui.detect

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.TrackingRepository

class DetectViewModel @Inject constructor(private val trackingRepository: TrackingRepository) : ViewModel()
