/*
 * Shows news items in a RecyclerView, sorted newest first through compareItems, binding each
 * item's title, formatted date, description and image. Images load through Glide, and a progress
 * bar is shown until NewsImageLoadListener hides it on success or failure. A selected news can be
 * set from outside, and getSelectedPosition finds its index in the current items by matching id,
 * so a different instance with the same id still matches.
 */
package news.detail

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.utils.Formatters
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.databinding.NewsDetailViewBinding
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

class NewsDetailAdapter : RecyclerViewAdapter<News>() {

    /**
     * Sorts newest first by last-modified date; an item without a date always sorts after one with
     * a date, and two undated items compare as equal.
     */
    override fun compareItems(lhs: News, rhs: News): Int {
        val lhsDate = lhs.lastModified
        val rhsDate = rhs.lastModified
        return when {
            rhsDate != null && lhsDate != null -> rhsDate.compareTo(lhsDate)
            rhsDate != null -> 1
            lhsDate != null -> -1
            else -> 0
        }
    }

    /**
     * Returns 0 when no news has been selected, so a screen without a selection opens on the first
     * item.
     */
    fun getSelectedPosition(): Int {
        return selectedNews?.let { news ->
            // -1 when the selected news is no longer in the list
            getItems().indexOf(getItems().find {
                it.id == news.id
            })
        } ?: 0
    }

    inner class NewsViewHolder(private val binding: NewsDetailViewBinding) :
        ItemViewHolder(binding.root) {
        override fun bind(item: News, position: Int) {
            binding.title.text = item.title
            // An undated item gets null text, which leaves the date view empty.
            binding.date.text = item.lastModified?.let {
                Formatters.DisplayFormatters.formatDateDefault(it)
            }

            binding.description.text = item.description

            if (item.image != null) {
                // The spinner stays visible until the listener reports the load finished, whether
                // it succeeded or failed.
                binding.progressBar.applyVisibility(true)
                val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .error(R.drawable.ic_not_valid)

                Glide.with(binding.root)
                    .load(item.image)
                    .listener(NewsImageLoadListener(binding))
                    .apply(requestOptions)
                    .into(binding.image)
            } else {
                // Clears any image or pending load left from a recycled holder when the item has no
                // image.
                Glide.with(binding.root).clear(binding.image)
                binding.progressBar.applyVisibility(false)
                binding.image.setImageResource(R.drawable.ic_no_image)
            }
        }
    }

    /**
     * Hides the progress bar when a load ends either way and returns false from both callbacks so
     * Glide still puts the loaded image or error drawable into the view.
     */
    inner class NewsImageLoadListener(private val binding: NewsDetailViewBinding) :
        RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressBar.applyVisibility(false)
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressBar.applyVisibility(false)
            return false
        }
    }

    /**
     * Stays null until setSelectedNews is called, and may be reset to null by it.
     */
    private var selectedNews: News? = null

    fun setSelectedNews(news: News?) {
        selectedNews = news
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the holder's view
     * itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(
            NewsDetailViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
