package ru.dradalio.delta.ui.base

import android.util.Patterns
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.R

/**
 * Field checks made before a server is asked: each gives the message to show, or null when the field is fine.
 */
class ValidationViewModel @Inject constructor() : ViewModel() {
    fun checkNotEmpty(value: String): Int? = if (value.isBlank()) R.string.error_empty_field else null

    fun checkEmail(email: String): Int? = checkNotEmpty(email)
        ?: if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) null else R.string.error_email
}
