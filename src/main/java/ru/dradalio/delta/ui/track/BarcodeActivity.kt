package ru.dradalio.delta.ui.track

import ru.dradalio.delta.ui.base.BaseActivity

class BarcodeActivity : BaseActivity()
