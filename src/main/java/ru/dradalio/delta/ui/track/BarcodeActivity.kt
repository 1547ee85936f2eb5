/*
 * Hosts the barcode scanner, which returns the scanned number.
 */
package ru.dradalio.delta.ui.track

import ru.dradalio.delta.ui.detect.BarcodeFragment
import ru.dradalio.delta.ui.tracklist.HostActivity

class BarcodeActivity : HostActivity(::BarcodeFragment)
