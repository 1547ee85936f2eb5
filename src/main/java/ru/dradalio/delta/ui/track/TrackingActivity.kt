package ru.dradalio.delta.ui.track

import ru.dradalio.delta.ui.base.BaseActivity

class TrackingActivity : BaseActivity() {
    companion object {
        const val EXTRA_ID = "id"
    }
}
