package ru.dradalio.delta.ui.tracklist

import ru.dradalio.delta.ui.base.BaseFragment

class TracklistFragment : BaseFragment()
