package ru.dradalio.delta.ui.auth

import ru.dradalio.delta.ui.base.BaseFragment

class AuthMenuFragment : BaseFragment()
