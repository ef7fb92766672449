/*
 * Lists the saved locations in a RecyclerView inside the saveable-screen layout, with the save
 * button hidden. During stub inflation, the inflate listener's disableView call creates the
 * adapter and its listeners; only after that is the view model fetched and its locations observed,
 * so the adapter exists before any data reaches it. Tapping the adapter's item-click entry opens
 * an empty add/edit screen. Tapping a location opens an edit/delete dialog, which either opens the
 * editor at that location's index in the view model's list or deletes the location and reloads the
 * adapter.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ci.AnalyticsEvents
import app.databinding.ListBinding
import dialog.ConfirmationDialog
import app.livedata.observeForNoCancel
import app.locations.LocationsAdapter
import app.profile.viewmodel.SavedLocationsViewModel
import app.screens.SaveableFragment
import app.AppSession
import app.util.AppLog
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.SavedLocation

class SavedLocationsFragment : SaveableFragment(){
    private var bindingInstance: ListBinding? = null
    /**
     * Set in disableView; that method runs from the inflate listener before observeLocations reads
     * this field.
     */
    private lateinit var adapter: LocationsAdapter
    private var viewModel: SavedLocationsViewModel? = null

    /** The hosting MainActivity (BaseFragment.activity). */
    private val mMainActivity get() = activity

    private val logTag = AppLog.tagFor(SavedLocationsFragment::class.java)

    override fun inflateContentStub(stub: ViewStub?) {
        stub?.setOnInflateListener { _, inflated ->
            bindingInstance = DataBindingUtil.bind(inflated!!)
            disableView(inflated)
        }
        stub?.layoutResource = R.layout.fragment_saved_locations
        stub?.inflate()

        // viewmodel
        this.viewModel = ViewModelProvider(this).get(SavedLocationsViewModel::class.java)

        observeLocations()
    }

    private fun observeLocations() {
        // observe
        viewModel?.loadFavouriteLocations()?.observe(viewLifecycleOwner) { locationsResource ->
            adapter.setLocations(locationsResource.data)
            // Inserted positions are offset by one: with 3 locations, positions 1 to 3 are
            // reported and position 0 is left out of the range.
            adapter.notifyItemRangeInserted(1, locationsResource.data.size)
        }
    }

    override fun interceptBackPress(): Boolean {
        return false
    }

    override fun onCreateContent(
        view: ViewGroup?,
        inflater: LayoutInflater?,
        savedInstanceState: Bundle?
    ) {
        // The cast throws ClassCastException if the toolbar layout's root is not a
        // CollapsingToolbarLayout.
        val toolbar =
            inflater!!.inflate(R.layout.save_toolbar, binding.toolbarContainer, false) as CollapsingToolbarLayout
        binding.toolbarContainer.addView(toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // localization
        setTitleText(getString(R.string.profile_favourites_title))
        // INVISIBLE hides the inherited save button but keeps its space in the layout.
        saveButton.visibility = View.INVISIBLE
        return root
    }

    /**
     * Each call builds a new adapter and attaches it, replacing any adapter and listeners set up
     * earlier.
     */
    override fun disableView(view: View?) {
        super.disableView(view)
        adapter = LocationsAdapter()

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bindingInstance?.recyclerView?.layoutManager = layoutManager
        bindingInstance?.recyclerView?.adapter = adapter

        setupAdapterListeners()
    }

    private fun setupAdapterListeners() {
        adapter.setOnItemClickListener(
            object : LocationsAdapter.OnItemClickListener {
                override fun onClick() {
                    AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_SAVED_LOCATIONS_NEW)
                    mMainActivity.showFragment(AddEditSavedLocationFragment())
                }
            }
        )

        adapter.setOnLocationClickListener(
            object : LocationsAdapter.OnLocationClickListener {
                override fun onLocationClicked(savedLocation: SavedLocation) {
                    // Returns without showing the dialog when the fragment is no longer attached
                    // to a context.
                    val context = context ?: return

                    EditDeleteDialog(
                        context,
                        {
                            // The index is null only when the view model or its list is null;
                            // indexOf gives -1 for a location that is not in the list.
                            val index = viewModel?.favouriteLocations
                                ?.indexOf(savedLocation)
                            index?.let { loc ->
                                openLocationEditor(loc)
                            }
                        },
                        { deleteLocation(savedLocation) })
                        .show(childFragmentManager, ConfirmationDialog::class.java.toString())
                }
            })
    }

    /**
     * After removal, logs the delete-confirmation screen and reloads the adapter from the view
     * model's current list with a full refresh instead of an item-level change.
     */
    fun deleteLocation(savedLocation: SavedLocation) {
        // delete
        viewModel
            ?.removeFavouriteLocation(savedLocation)
            ?.observeForNoCancel {
                AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_SAVED_LOCATIONS_DELETE_LOCATION_CONFIRMATION)
                viewModel?.apply {
                    favouriteLocations?.also {
                        adapter.setLocations(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
    }

    /**
     * The editor is found by its position in the view model's list, so the index must match that
     * list's order.
     */
    fun openLocationEditor(index: Int) {
        mMainActivity
            .showFragment(AddEditSavedLocationFragment.newInstanceForIndex(index))
    }
}
