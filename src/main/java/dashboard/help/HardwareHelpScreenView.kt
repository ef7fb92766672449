/*
 * Lets view-based layouts host HardwareHelpScreen. Setting name writes Compose state, which
 * recomposes the content. onBackClicked must be assigned before the first composition, or the
 * lateinit access throws. Nothing is drawn while name is null.
 */
package dashboard.help

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class HardwareHelpScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr)
{
    private val nameState = mutableStateOf<String?>(null)
    var name: String?
        get() = nameState.value
        set(value) {
            nameState.value = value }
    lateinit var onBackClicked: () -> Unit
    @Composable
    override fun Content() {
        name?.let {
            HardwareHelpScreen(name = it, onBackClicked = onBackClicked)
        }
    }
}
