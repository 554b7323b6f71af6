/*
 * Casts a Fragment to NewsDetailFragment, throwing ClassCastException for any other type, and
 * wraps a GetNewsUseCase in an anonymous LoadNewsProvider that returns it unchanged.
 */
package news.detail

import androidx.fragment.app.Fragment
import app.news.data.GetNewsUseCase
import com.telmerio.vls.app.news.details.NewsDetailFragment

object NewsDetailFragmentCaster {
    fun toNewsDetailFragment(fragment: Fragment): NewsDetailFragment {
        return fragment as NewsDetailFragment
    }

    fun provideLoadNewsProvider(loadNews: GetNewsUseCase): LoadNewsProvider {
        return object : LoadNewsProvider {
            override val loadNews: GetNewsUseCase = loadNews
        }
    }
}
