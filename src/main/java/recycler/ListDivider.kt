package recycler

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A thin line between the rows of a vertical list. */
class ListDivider(context: Context) : DividerItemDecoration(context, VERTICAL)
