/*
 * Holds either a device-row binding or a footer binding, depending on which constructor built it.
 * bind fills a device row and bindFooter wires the footer. Each method does nothing when its
 * binding is null, so calling the wrong one leaves the row untouched.
 */
package profile.bluetooth

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BtDeviceItemBaseBinding
import app.databinding.PairNewDeviceBinding
import com.oblazo.zenefleet.model.bluetooth.BTDevice

class DeviceViewHolder : RecyclerView.ViewHolder {

    private var deviceBinding: BtDeviceItemBaseBinding? = null
    private var footerBinding: PairNewDeviceBinding? = null

    /**
     * Built this way, both bindings stay null, so both bind methods do nothing.
     */
    constructor(view: View) : super(view)

    constructor(binding: BtDeviceItemBaseBinding) : this(binding.root) {

        deviceBinding = binding

    }

    constructor(binding: PairNewDeviceBinding) : this(binding.root) {

        footerBinding = binding

    }

    fun bind(device: ListItem.Device, listener: ((BTDevice) -> Unit)?) {

        deviceBinding?.let { binding ->

            binding.deviceInfo = device

            // A null callback gives a null listener, which replaces any listener left from an
            // earlier bind of this recycled holder.
            val onItemClick = listener?.let { callback ->
                View.OnClickListener {
                    onItemClick(callback, device, it)
                }
            }
            binding.root.setOnClickListener(onItemClick)

            // Applies deviceInfo immediately instead of on the next frame, so a recycled row does
            // not show the old device first.
            binding.executePendingBindings()

        }

    }

    fun bindFooter(listener: View.OnClickListener?) {

        footerBinding?.let { binding ->

            binding.root.setOnClickListener(listener)

            binding.executePendingBindings()

        }

    }

    /**
     * The callback receives the wrapped BTDevice, not the ListItem.
     */
    private fun onItemClick(listener: ((BTDevice) -> Unit), device: ListItem.Device, view: View) {

        listener(device.device)

    }

}
