/*
 * Shows the user's odometer readings, highest value first, below a collapsing toolbar whose save
 * button is hidden. inflateContentStub drives the setup: inflating the stub binds the content and
 * builds the adapter, then user properties are observed. Once they load, the readings LiveData
 * from OdometerReadingsViewModel is observed, and each list it delivers is sorted and handed to
 * the adapter. Both LiveData references are kept, so later calls replay the current value instead
 * of adding observers. onDestroyView drops the readings reference, so the next view subscribes
 * again.
 */
package com.oblazo.zenefleet.view.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import com.oblazo.zenefleet.model.UserProperties
import app.databinding.BaseRecyclerLoaderBinding
import app.screens.SaveableFragment
import app.util.Resource

class OdometerReadingsFragment : SaveableFragment() {

    // Orders readings by value, highest first.
    private class ReadingValueComparator : Comparator<OdometerReadingEntity> {
        override fun compare(left: OdometerReadingEntity, right: OdometerReadingEntity): Int {
            // The arguments are swapped so larger values sort first: readings of 900 and 1500 give
            // 1500, then 900.
            return compareValues(right.value, left.value)
        }
    }

    private var viewModel: OdometerReadingsViewModel? = null

    private var contentBinding: BaseRecyclerLoaderBinding? = null

    private var readingsLiveData: LiveData<List<OdometerReadingEntity>>? = null

    private var userPropertiesLiveData: LiveData<Resource<UserProperties>>? = null

    /**
     * Set in disableView, which runs from the stub's inflate listener, so it exists before any
     * readings arrive.
     */
    private lateinit var adapter: OdometerReadingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        setTitle(R.string.odometer_odometer_readings)
        // INVISIBLE keeps the button's space in the toolbar while hiding it.
        saveButton.setVisibility(View.INVISIBLE)
        return root
    }

    override fun onCreateContent(container: ViewGroup?, inflater: LayoutInflater?, savedInstanceState: Bundle?) {
        // Inflated with attachToRoot false and then added explicitly to the toolbar container.
        val toolbarView = inflater!!.inflate(
            R.layout.save_toolbar, binding.toolbarContainer, false) as CollapsingToolbarLayout
        binding.toolbarContainer.addView(toolbarView)
    }

    /**
     * Builds the adapter and RecyclerView setup after the base handling of the inflated content
     * view.
     */
    override fun disableView(view: View?) {
        super.disableView(view)
        adapter = OdometerReadingsAdapter()
        adapter.listener = object : OdometerReadingsAdapter.OnAddClickListener {
            override fun onAddClick() {
                var fragment = AddOdometerReadingFragment.newInstance()
                mainActivity.showFragment(fragment)
            }
        }
        var layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // If contentBinding was not bound, these ?. calls skip the RecyclerView setup.
        contentBinding?.recyclerView?.setLayoutManager(layoutManager)
        contentBinding?.recyclerView?.setAdapter(adapter)
    }

    protected override fun inflateContentStub(stub: ViewStub?) {
        // The listener is set before inflate() so that, when inflate() runs the listener,
        // contentBinding and the adapter exist before the retry button is wired and loading starts
        // below.
        stub?.setOnInflateListener { _, inflatedView ->
            contentBinding = DataBindingUtil.bind(inflatedView!!)
            disableView(inflatedView)
        }
        stub?.layoutResource = R.layout.fragment_all_odo_readings
        stub?.inflate()
        // Scoped to this fragment, so the same view model and its readings reference stay in use
        // across view re-creation.
        viewModel = ViewModelProvider(this).get(OdometerReadingsViewModel::class.java)
        // A retry runs the same path as the first load. Once the LiveData exists, this only
        // replays its current value.
        var retryClickListener = View.OnClickListener({ view ->
            observeUserProperties()
        })
        contentBinding?.retryButton?.setOnClickListener(retryClickListener)
        observeUserProperties()
    }

    private fun observeUserProperties() {
        // The first call subscribes. Later calls replay a value that is already loaded, and do
        // nothing while the first load is still pending.
        if (userPropertiesLiveData == null) {
            userPropertiesLiveData = viewModel?.getUserPropertiesLiveData()
            userPropertiesLiveData?.observe(this, Observer(::onUserPropertiesLoaded))
        } else if (userPropertiesLiveData?.getValue() != null) {
            onUserPropertiesLoaded(userPropertiesLiveData?.getValue()!!)
        }
    }

    private fun onUserPropertiesLoaded(resource: Resource<UserProperties>) {
        // Status 1 with a last reading loads at once; any other status shows the error view; status
        // 1 without a last reading ends by hiding the loading and error views and loading the readings.
        if (resource.status == 1) {
            if (resource.data.lastOdometerReading != null) {
                // Returns early without hiding the loading view. odoReadingsLoaded hides it once
                // the readings arrive.
                loadReadings()
                return
            }
        } else {
            contentBinding?.loadingView?.setVisibility(View.GONE)
            contentBinding?.errorLayout?.setVisibility(View.VISIBLE)
            return
        }
        contentBinding?.loadingView?.setVisibility(View.GONE)
        contentBinding?.errorLayout?.setVisibility(View.GONE)
        loadReadings()
    }

    private fun loadReadings() {
        // Subscribes once per view. onDestroyView resets the reference, so a new view observes
        // again.
        if (readingsLiveData == null) {
            readingsLiveData = viewModel?.loadReadings()
            readingsLiveData?.observe(this, Observer(::odoReadingsLoaded))
        } else if (readingsLiveData?.getValue() != null) {
            odoReadingsLoaded(readingsLiveData?.getValue()!!)
        }
    }

    /**
     * A null list leaves the screen in its current loading or error state.
     */
    private fun odoReadingsLoaded(odoReadingsResponse: List<OdometerReadingEntity>?) {
        if (odoReadingsResponse != null) {
            contentBinding?.loadingView?.setVisibility(View.GONE)
            contentBinding?.errorLayout?.setVisibility(View.GONE)
            contentBinding?.mainContent?.setVisibility(View.VISIBLE)
            // Sorts into a new list for the adapter: values 900, 1500 and 1200 become 1500, 1200,
            // 900 in rows 2 to 4.
            var list = ArrayList(odoReadingsResponse.sortedWith(ReadingValueComparator()))
            adapter.submitReadings(list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from the view model's current readings LiveData. The user
        // properties subscription is kept across views.
        viewModel?.removeReadingsObserver(this)
        readingsLiveData = null
    }

    companion object {
        fun newInstance(): OdometerReadingsFragment {
            return OdometerReadingsFragment()
        }
    }
}
