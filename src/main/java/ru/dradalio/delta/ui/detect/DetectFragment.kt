/*
 * Builds the add-tracking form in code and leads the user from a number to a new tracking. Search
 * validates the number, asks DetectViewModel for matching couriers and fills a single-choice list
 * with their names, keeping their slugs at the same positions. Add sends the number, the checked
 * slug and an optional title, then opens the new tracking and closes. Scan launches the barcode
 * screen and writes its result into the number field.
 */
package ru.dradalio.delta.ui.detect

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import ru.dradalio.delta.R
import ru.dradalio.delta.ui.base.BaseFragment
import ru.dradalio.delta.ui.base.ValidationViewModel
import ru.dradalio.delta.ui.track.BarcodeActivity
import ru.dradalio.delta.ui.track.TrackingActivity
import ru.dradalio.delta.ui.tracklist.observeResult

/** Form: number, Search, Scan, couriers found, title, Add. */
class DetectFragment : BaseFragment() {
    private lateinit var number: EditText
    /**
     * A cancelled scan brings no extra, so the number field keeps its text.
     */
    private val scan = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(BarcodeFragment.EXTRA_NUMBER)?.let { number.setText(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val provider = ViewModelProvider(this, viewModelFactory)
        val viewModel = provider.get(DetectViewModel::class.java)
        val validation = provider.get(ValidationViewModel::class.java)
        number = EditText(context)
        number.setHint(R.string.number)
        val title = EditText(context)
        title.setHint(R.string.title)
        val couriers = ListView(context)
        couriers.choiceMode = ListView.CHOICE_MODE_SINGLE
        // This list runs in parallel with the adapter rows: slugs[i] belongs to the courier name
        // at position i.
        var slugs = emptyList<String>()
        val add = button(R.string.add) {
            // The number is trimmed the same way as in search, and a blank title is sent as null.
            observeResult(viewModel.add(number.text.trim().toString(), slugs[couriers.checkedItemPosition], title.text.toString().ifBlank { null })) {
                it?.let { startActivity(Intent(context, TrackingActivity::class.java).putExtra(TrackingActivity.EXTRA_ID, it.id)) }
                // The form closes on success even when no tracking came back to open.
                activity?.finish()
            }
        }
        // Add stays off until a search finds at least one courier.
        add.isEnabled = false
        // The couriers found belong to the number searched: another number is searched again before it is added.
        number.doAfterTextChanged { add.isEnabled = false }
        val search = button(R.string.search) {
            val error = validation.checkNotEmpty(number.text.toString())
            if (error != null) number.error = getString(error)
            else observeResult(viewModel.search(number.text.trim().toString())) { detection ->
                val found = detection?.couriers.orEmpty()
                if (found.isEmpty()) number.error = getString(R.string.no_couriers)
                slugs = found.map { it.slug.orEmpty() }
                couriers.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, found.map { it.name })
                // The first courier is checked by default, so checkedItemPosition is a valid index
                // whenever Add is enabled.
                couriers.setItemChecked(0, true)
                add.isEnabled = found.isNotEmpty()
            }
        }
        val scanButton = button(R.string.scan) { scan.launch(Intent(context, BarcodeActivity::class.java)) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(number, search, scanButton, couriers, title, add).forEach { addView(it) }
        }
    }

    private fun button(text: Int, onClick: () -> Unit) = Button(context).apply {
        setText(text)
        setOnClickListener { onClick() }
    }
}
