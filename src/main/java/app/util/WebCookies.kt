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

        // Makes the WebView keep the cookies pages set and writes them through to storage.
        fun setCookies(context: Context?): Unit
        {
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().flush()
        }
    }
}
