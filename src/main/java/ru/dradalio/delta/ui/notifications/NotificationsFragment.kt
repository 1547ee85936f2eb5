/*
 * Lists the saved notifications as plain-text rows of title, text and date with time, and builds a
 * new adapter on every change.
 */
package ru.dradalio.delta.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import java.text.DateFormat
import ru.dradalio.delta.R
import ru.dradalio.delta.ui.base.BaseFragment

class NotificationsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        val list = view.findViewById<ListView>(R.id.list)
        // ListView shows this empty view whenever the adapter is null or empty, which includes the
        // time before the first emission.
        list.emptyView = view.findViewById(R.id.empty)
        ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java).notifications.observe(viewLifecycleOwner) {
            // The date is formatted with the default locale's date-time style, and each emission
            // swaps in a new adapter.
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it.map { n ->
                "${n.title}\n${n.text}\n${DateFormat.getDateTimeInstance().format(n.date)}"
            })
        }
        return view
    }
}
