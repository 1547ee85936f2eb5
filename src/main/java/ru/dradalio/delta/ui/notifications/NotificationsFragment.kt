package ru.dradalio.delta.ui.notifications

import ru.dradalio.delta.ui.base.BaseFragment

class NotificationsFragment : BaseFragment()
