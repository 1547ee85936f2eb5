/*
 * Shows one tracking as plain text, chosen by the id in the activity intent: its number, title,
 * courier extras and dated checkpoints. The view model is opened before tracking is observed. Each
 * update marks an unread tracking as read and rebuilds the options menu, so Archive or Restore
 * matches the current state. Menu items act on the tracking currently loaded.
 */
package ru.dradalio.delta.ui.track

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.text.DateFormat
import java.util.Calendar
import ru.dradalio.delta.R
import ru.dradalio.delta.ui.base.BaseFragment
import ru.dradalio.delta.ui.tracklist.askTitle
import ru.dradalio.delta.ui.tracklist.observeResult

class TrackingFragment : BaseFragment() {
    private lateinit var viewModel: TrackingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TrackingViewModel::class.java)
        // open must run before tracking is read, because both are set there. A missing extra gives
        // id 0.
        viewModel.open(requireActivity().intent.getLongExtra(TrackingActivity.EXTRA_ID, 0))
        val text = TextView(context)
        observeResult(viewModel.tracking) { t ->
            if (t == null) return@observeResult
            // Read is requested only while the tracking is unread.
            if (t.unread) observeResult(viewModel.read(t))
            text.text = (listOf(t.trackingNumber, t.title.orEmpty()) +
                t.extra.flatMap { e -> listOf(e.courier?.name.orEmpty()) + e.values.map { "${it.title}: ${it.value}" } } +
                t.checkpoints.map { "\n${DateFormat.getDateTimeInstance().format(it.date)}\n${it.message} ${it.location.orEmpty()}" }).joinToString("\n")
            requireActivity().invalidateOptionsMenu()
        }
        return ScrollView(context).apply { addView(text) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val archive = if (viewModel.tracking.value?.data?.archived == true) R.string.restore else R.string.archive
        // Each item uses its string id as both item id and title, so onOptionsItemSelected matches
        // on string ids.
        for (id in listOf(R.string.refresh, R.string.rename, archive, R.string.delete, R.string.reminder)) menu.add(0, id, 0, id)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No item is handled until a tracking has loaded.
        val t = viewModel.tracking.value?.data ?: return false
        when (item.itemId) {
            R.string.refresh -> viewModel.refresh()
            R.string.rename -> askTitle(t.title) { observeResult(viewModel.rename(t, it)) }
            R.string.archive, R.string.restore -> observeResult(viewModel.archive(t))
            R.string.delete -> observeResult(viewModel.delete(t)) { activity?.finish() }
            R.string.reminder -> {
                val c = Calendar.getInstance()
                DatePickerDialog(requireContext(), { _, y, m, d ->
                    c.set(y, m, d)
                    observeResult(viewModel.remind(t, c.time))
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
            }
            else -> return false
        }
        return true
    }
}
