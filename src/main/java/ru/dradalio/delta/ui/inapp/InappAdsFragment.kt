/*
 * Shows whether ads are removed and the last billing error, both observed from InappAdsViewModel.
 * The buy button starts the ad-removal purchase.
 */
package ru.dradalio.delta.ui.inapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.dradalio.delta.R
import ru.dradalio.delta.ui.base.BaseFragment

class InappAdsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_inapp_ads, container, false)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(InappAdsViewModel::class.java)
        val state = view.findViewById<TextView>(R.id.state)
        val error = view.findViewById<TextView>(R.id.error)
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.adsRemoved.observe(viewLifecycleOwner) { state.setText(if (it) R.string.inapp_removed else R.string.inapp_offer) }
        viewModel.error.observe(viewLifecycleOwner) { error.text = it }
        // The purchase needs an activity, which is passed in at click time.
        view.findViewById<View>(R.id.buy).setOnClickListener { viewModel.buy(requireActivity()) }
        return view
    }
}
