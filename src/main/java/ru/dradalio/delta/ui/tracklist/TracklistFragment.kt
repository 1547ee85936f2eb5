/*
 * Shows one page of trackings as a searchable list, together with two helpers that other fragments
 * share. The page name from the arguments opens the view model, typed text goes to search, and
 * each emission rebuilds the rows. A click opens a tracking, a long click offers actions for that
 * item, and the menu runs refresh or bulk actions on the shown items, all reported through
 * observeResult.
 */
package ru.dradalio.delta.ui.tracklist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import ru.dradalio.delta.R
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.repository.Resource
import ru.dradalio.delta.ui.base.BaseFragment
import ru.dradalio.delta.ui.track.TrackingActivity

/** An error shows as a toast, a success goes to onSuccess. */
fun <T> Fragment.observeResult(result: LiveData<Resource<T>>, onSuccess: (T?) -> Unit = {}) = result.observe(this) {
    // Loading states do nothing, and each error shows a toast with its message.
    if (it.status == Resource.Status.ERROR) Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
    else if (it.status == Resource.Status.SUCCESS) onSuccess(it.data)
}

/**
 * The dialog is pre-filled with the current title, and OK passes the text as typed, even when it
 * is empty.
 */
fun Fragment.askTitle(title: String?, onOk: (String) -> Unit) {
    val input = EditText(context)
    input.setText(title)
    AlertDialog.Builder(requireContext()).setView(input).setPositiveButton(R.string.rename) { _, _ -> onOk(input.text.toString()) }.show()
}

class TracklistFragment : BaseFragment() {
    private lateinit var viewModel: TracklistViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TracklistViewModel::class.java)
        // A fragment made without of() shows the main tracklist page.
        viewModel.open(arguments?.getString(PAGE) ?: "tracklist")
        val search = EditText(context)
        search.setHint(R.string.search)
        search.doAfterTextChanged { viewModel.search(it.toString()) }
        val list = ListView(context)
        // A row shows the title, or the number when there is no title, wrapped in the unread
        // format while unread; a null list shows no rows.
        observeResult(viewModel.trackings) { trackings ->
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, trackings.orEmpty().map { t ->
                (t.title ?: t.trackingNumber).let { if (t.unread) getString(R.string.unread, it) else it }
            })
        }
        // The clicked position is looked up in viewModel.shown, not in the adapter's strings.
        list.setOnItemClickListener { _, _, i, _ ->
            startActivity(Intent(context, TrackingActivity::class.java).putExtra(TrackingActivity.EXTRA_ID, viewModel.shown[i].id))
        }
        list.setOnItemLongClickListener { _, _, i, _ ->
            val t = viewModel.shown[i]
            // The order fixes the dialog positions: 0 renames here, while 1, 2 and 3 go to act
            // using the same numbers as the bulk menu.
            val actions = listOf(R.string.rename, R.string.read, if (viewModel.isArchive) R.string.restore else R.string.archive, R.string.delete)
            AlertDialog.Builder(requireContext()).setItems(actions.map { getString(it) }.toTypedArray()) { _, which ->
                if (which == 0) askTitle(t.title) { observeResult(viewModel.rename(t, it)) } else act(which, listOf(t))
            }.show()
            true
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val archive = if (viewModel.isArchive) R.string.restore_all else R.string.archive_all
        // Item ids are the positions 0 to 3, not string ids, and onOptionsItemSelected matches on
        // those numbers.
        listOf(R.string.refresh, R.string.read_all, archive, R.string.delete_all).forEachIndexed { i, title -> menu.add(0, i, 0, title) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> viewModel.refetch()
            // Bulk actions run on all of viewModel.shown, with the same numbers that act takes.
            1, 2, 3 -> act(item.itemId, viewModel.shown)
            else -> return false
        }
        return true
    }

    /** 1 marks read, 2 archives or restores, 3 deletes. */
    private fun act(action: Int, list: List<Tracking>) = observeResult(
        when (action) {
            // Any number other than 1 or 2 deletes, so a new action must get its own branch before
            // it is passed in.
            1 -> viewModel.read(list)
            2 -> viewModel.archive(list)
            else -> viewModel.delete(list)
        }
    )

    companion object {
        private const val PAGE = "page"

        // The page name is kept in the arguments, so it survives when the fragment is recreated.
        fun of(page: String) = TracklistFragment().apply { arguments = bundleOf(PAGE to page) }
    }
}
