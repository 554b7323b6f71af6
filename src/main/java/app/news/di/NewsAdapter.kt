/*
 * Shows a list of News in a recycler view. compareItems sets the row order: dated news come newest
 * first. Each row shows the title, the formatted date and an image loaded with Glide. The row's
 * progress bar is shown while the image loads, and ImageLoadListener hides it whether the load
 * succeeds or fails. Rows without an image cancel any Glide load on the view and show a
 * placeholder instead. The shared requestOptions give every load automatic disk caching,
 * center-cropping and an error drawable.
 */
package app.news.di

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
import com.telmerio.vls.databinding.NewsItemBinding
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

class NewsAdapter : RecyclerViewAdapter<News>() {

    // Newest first; news without a date go last.
    override fun compareItems(lhs: News, rhs: News): Int {
        return if (rhs.lastModified != null && lhs.lastModified != null) {
            // Comparing rhs to lhs reverses the natural date order, so the later date gives a
            // negative result and sorts first.
            rhs.lastModified!!.compareTo(lhs.lastModified!!)
        } else if (rhs.lastModified != null) {
            // Only rhs is dated, so lhs goes after it; when lhs alone is dated, lhs sorts first,
            // and two undated news compare as equal.
            1
        } else if (lhs.lastModified != null) {
            -1
        } else {
            0
        }
    }

    private val errorImage = R.drawable.ic_not_valid

    private val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .centerCrop()
        .error(errorImage)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
            NewsViewHolder(NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class NewsViewHolder(private val binding: NewsItemBinding) : ItemViewHolder(binding.root) {

        override fun bind(item: News, position: Int): Unit = binding.run {
            title.text = item.title
            // Without lastModified the text is set to null, which leaves the date field empty.
            date.text = item.lastModified?.run { Formatters.DisplayFormatters.formatDateDefault(this) }
            if (item.image != null) {
                progressBar.applyVisibility(true)
                Glide.with(root)
                        .load(item.image)
                        .listener(ImageLoadListener(binding))
                        .apply(requestOptions)
                        .into(image)
            } else {
                // Views are recycled, so clearing cancels a load still running for an earlier item
                // that would otherwise land in this row's image.
                Glide.with(root).clear(image)
                progressBar.applyVisibility(false)
                image.setImageResource(R.drawable.ic_no_image)
            }
        }
    }

    inner class ImageLoadListener(private val binding: NewsItemBinding) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressBar.applyVisibility(false)
            // Returning false lets Glide put the drawable into the image view itself.
            return false
        }

        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
        ): Boolean {
            binding.progressBar.applyVisibility(false)
            // Returning false lets Glide show the error drawable set in requestOptions.
            return false
        }
    }
}
