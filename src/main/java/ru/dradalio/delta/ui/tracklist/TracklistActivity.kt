package ru.dradalio.delta.ui.tracklist

import ru.dradalio.delta.ui.base.BaseActivity

class TracklistActivity : BaseActivity()
