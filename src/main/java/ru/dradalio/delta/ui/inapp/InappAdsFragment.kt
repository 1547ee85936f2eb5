package ru.dradalio.delta.ui.inapp

import ru.dradalio.delta.ui.base.BaseFragment

class InappAdsFragment : BaseFragment()
