/*
 * Displays Bluetooth device rows plus a footer row in a RecyclerView, with list updates diffed
 * through ListItem.ItemMatcher. Each item maps to a view type (0 for ListItem.Device, 1 for
 * anything else), and each view type gets a DeviceViewHolder built from its own binding.
 * submitDevices passes the list to submitList and returns a new LiveData. onCurrentListChanged
 * posts true to that LiveData and the commit callback later posts false. Click listeners live in
 * fields and are handed to the holder on every bind, so setting them after rows are bound only
 * affects later binds.
 */
package profile.bluetooth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.BtDeviceItemBaseBinding
import app.databinding.PairNewDeviceBinding
import app.util.AppLog
import com.oblazo.zenefleet.model.bluetooth.BTDevice
import app.livedata.WriteOnceLiveData as OneValueLiveData

class DeviceListAdapter(context: Context) : ListAdapter<ListItem, DeviceViewHolder>(DiffCallback()) {

    companion object {
        private val TAG = AppLog.tagFor(DeviceListAdapter::class.java)

        const val SPAN_COUNT = 8
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null value is passed through to the holder, which then sets a null click listener on
     * device rows.
     */
    private var onDeviceClick: ((BTDevice) -> Unit)? = null
    private var onFooterClick: View.OnClickListener? = null

    private var loadingLiveData: OneValueLiveData<Boolean>? = null

    override fun onCurrentListChanged(previousList: MutableList<ListItem>, currentList: MutableList<ListItem>) {
        // ListAdapter calls this whenever a submitted list becomes current, before the commit
        // callback. True is posted only to the LiveData of the latest submitDevices call, if there
        // is one.
        loadingLiveData?.postValue(true)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // Any item that is not a Device is bound as the footer.
        when (val item = getItem(position)) {
            is ListItem.Device -> {
                holder.bind(item, onDeviceClick)
            }
            else -> {
                holder.bindFooter(onFooterClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // 0 must match the value getItemViewType returns for Device items; any other value
        // inflates the footer layout.
        return if (viewType == 0) {
            val binding = BtDeviceItemBaseBinding.inflate(inflater, parent, false)
            DeviceViewHolder(binding)
        } else {
            val binding = PairNewDeviceBinding.inflate(inflater, parent, false)
            DeviceViewHolder(binding)
        }
    }

    fun setOnDeviceClickListener(listener: ((BTDevice) -> Unit)?) {
        onDeviceClick = listener
    }

    fun setOnFooterClickListener(listener: View.OnClickListener?) {
        onFooterClick = listener
    }

    fun submitDevices(list: List<ListItem>): LiveData<Boolean> {

        // The previous caller's LiveData is set to false right away, before it is replaced, so
        // that caller gets a final value.
        loadingLiveData?.value = false

        val resultLiveData = OneValueLiveData<Boolean>()
        loadingLiveData = resultLiveData

        // The callback reads loadingLiveData when it runs, so if another submitDevices call
        // happened meanwhile, the false goes to the newer LiveData.
        this.submitList(list) {
            // Commit callback
            postLoadingFinished()
        }

        return resultLiveData
    }

    override fun getItemViewType(position: Int): Int {
        // These values must stay in step with onCreateViewHolder.
        return when (getItem(position)) {
            is ListItem.Device -> 0
            else -> 1
        }
    }

    private fun postLoadingFinished() {
        loadingLiveData?.postValue(false)
    }

    /**
     * Both checks use the same matcher, so a Device whose data changed counts as a different item
     * rather than a content change.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ListItem>() {

        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return ListItem.ItemMatcher.matches(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return ListItem.ItemMatcher.matches(oldItem, newItem)
        }

    }

}
