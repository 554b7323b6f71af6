/*
 * Casts an Activity to NewsDetailActivity, throwing ClassCastException when it is any other
 * activity.
 */
package news.detail

import android.app.Activity
import com.telmerio.vls.app.news.details.NewsDetailActivity

object NewsDetailActivityCaster {
    fun toNewsDetailActivity(activity: Activity): NewsDetailActivity {
        return activity as NewsDetailActivity
    }
}
