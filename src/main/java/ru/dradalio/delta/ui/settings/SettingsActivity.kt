package ru.dradalio.delta.ui.settings

import android.os.Bundle
import ru.dradalio.delta.ui.base.BaseActivity

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commit()
    }
}
