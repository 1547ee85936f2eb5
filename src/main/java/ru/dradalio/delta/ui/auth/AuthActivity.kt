/*
 * Hosts the sign-in menu as its starting fragment.
 */
package ru.dradalio.delta.ui.auth

import ru.dradalio.delta.ui.tracklist.HostActivity

class AuthActivity : HostActivity(::AuthMenuFragment)
