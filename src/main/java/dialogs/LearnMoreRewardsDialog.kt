/*
 * Explains reward points in a non-cancellable dialog. It lists the reward configurations passed to
 * the constructor in a RecyclerView with dividers between rows.
 */
package dialogs

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.DividerDecoration
import adapter.ConfigurationAdapter
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class LearnMoreRewardsDialog(
    context: Context,
    private val configurations: List<Configuration>
) : VLSDialog(context) {

  init {
    setContentView(R.layout.dialog_learnmore_rewards)
    setCancelable(false)
    bindViews()
  }

  private fun bindViews() {
    val productName = context.getString(R.string.product_name)

    setTitle(context.getString(R.string.reward_points))
    setMessage(context.getString(R.string.reward_points_learn_more, productName))

    findViewById<RecyclerView>(ViewIds.rewardsConfigurationList).apply {
      addItemDecoration(DividerDecoration(context))
      // The adapter is attached to the list first and then filled with the configurations given at
      // construction. The RecyclerViewAdapter type is used so that setItems can be called.
      val configurationAdapter: RecyclerViewAdapter<Configuration> = ConfigurationAdapter()
      adapter = configurationAdapter
      configurationAdapter.setItems(configurations)
    }
  }
}
