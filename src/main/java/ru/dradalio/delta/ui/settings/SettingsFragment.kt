package ru.dradalio.delta.ui.settings

import ru.dradalio.delta.ui.base.BaseFragment

class SettingsFragment : BaseFragment()
