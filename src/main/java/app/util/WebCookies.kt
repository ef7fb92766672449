package app.util

import android.content.Context
import android.webkit.CookieManager

class WebCookies
{
    companion object {

        fun clearCookies(context: Context): Unit
        {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
    }
}
