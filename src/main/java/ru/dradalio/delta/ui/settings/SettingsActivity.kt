package ru.dradalio.delta.ui.settings

import ru.dradalio.delta.ui.base.BaseActivity

class SettingsActivity : BaseActivity()
