package ru.dradalio.delta.ui.detect

import ru.dradalio.delta.ui.base.BaseActivity

class DetectActivity : BaseActivity()
