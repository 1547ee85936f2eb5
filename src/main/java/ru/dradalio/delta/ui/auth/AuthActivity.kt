package ru.dradalio.delta.ui.auth

import ru.dradalio.delta.ui.base.BaseActivity

class AuthActivity : BaseActivity()
