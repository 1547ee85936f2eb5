package ru.dradalio.delta.ui.track

import ru.dradalio.delta.ui.base.BaseFragment

class TrackingFragment : BaseFragment()
