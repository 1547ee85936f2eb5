package ru.dradalio.delta.ui.detect

import ru.dradalio.delta.ui.base.BaseFragment

class DetectFragment : BaseFragment()
