package ru.dradalio.delta.ui.base

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ValidationViewModel @Inject constructor() : ViewModel()
