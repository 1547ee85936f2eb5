package ru.dradalio.delta.ui.auth

import android.os.Bundle
import ru.dradalio.delta.ui.base.BaseActivity

class AuthActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(android.R.id.content, AuthMenuFragment()).commit()
    }
}
