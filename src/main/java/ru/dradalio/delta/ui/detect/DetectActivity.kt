/*
 * Hosts the form that finds couriers for a number and adds a tracking.
 */
package ru.dradalio.delta.ui.detect

import ru.dradalio.delta.ui.tracklist.HostActivity

class DetectActivity : HostActivity(::DetectFragment)
