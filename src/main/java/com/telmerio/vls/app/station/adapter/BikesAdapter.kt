/*
 * Shows a station's bikes and cargo items in collapsible sections, with one row layout for both
 * kinds of item. Bikes are ordered by stand number and cargo items by name. The adapter keeps one
 * flag, hasBookedBikes, which only notifyBookedBikesChanged updates and which bindMenu reads, so
 * callers should call it after booking data changes or menu visibility will be stale. Each bike
 * row is built from its booking state, battery, rating and overflow menu. Menu clicks are passed
 * to the listener given to setMenuItemClickListener.
 */
package com.telmerio.vls.app.station.adapter

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import app.behavior.AppBehavior
import app.bike.BikeItem
import model.AdapterItem
import cargo.CargoItem
import app.ui.list.ExpandableItem
import app.utils.Formatters.DisplayFormatters
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeBattery
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import dateutil.millisAgo
import dateutil.millisUntil
import kotlin.math.floor
import viewbinding.applyVisibility as setVisible

/**
 * behavior is read only in bindMenu, where its contract's booking feature flag decides whether
 * bike menus can appear at all.
 */
class BikesAdapter(private val behavior: AppBehavior) :
    SectionedRecyclerViewAdapter<AdapterItem>(
        canCollapseSection = true,
        hideSectionIfSingle = false
    ) {

    /**
     * Receives menu clicks from every bike row's popup; while it is null, a click returns false,
     * meaning it was not handled.
     */
    private var menuItemClickListener: ((MenuItem, AdapterItem) -> Boolean)? = null
    /**
     * True when at least one bike in the list has an unexpired booking; while it is true, no bike
     * row shows its menu button. It starts false until notifyBookedBikesChanged runs.
     */
    private var hasBookedBikes = false

    init {
        // Without stable IDs the adapter would not use getStableItemId, and bike rows would not be
        // tracked by bike number across updates.
        setHasStableIds(true)
    }

    /**
     * A negative result sorts lhs first. Bikes not on a stand come before bikes on a stand, and
     * cargo items sort by name. Any other pair, including a bike against a cargo item, yields -1.
     */
    override fun compareItems(lhs: AdapterItem, rhs: AdapterItem): Int {
        return when {
            lhs is BikeItem && rhs is BikeItem -> {
                val lhsStand = lhs.bike.standNumber
                val rhsStand = rhs.bike.standNumber
                when {
                    // When neither bike is on a stand, they fall back to bike number order, so
                    // bikes 12 and 7 sort as 7, 12.
                    lhsStand == null && rhsStand == null -> {
                        lhs.bike.number.compareTo(rhs.bike.number)
                    }
                    lhsStand != null && rhsStand != null -> {
                        lhsStand.compareTo(rhsStand)
                    }
                    // lhs is on a stand and rhs is not, so lhs goes after; for example, stand 3
                    // against a bike with no stand gives 1.
                    lhsStand != null -> {
                        1
                    }
                    else -> -1
                }
            }
            lhs is CargoItem && rhs is CargoItem -> {
                lhs.name.compareTo(rhs.name)
            }
            else -> -1
        }
    }

    /**
     * Recomputes hasBookedBikes from the current items. If the flag flipped, every bike row's menu
     * visibility depends on it, so everything is redrawn. Otherwise only rows with a booking are
     * redrawn, which refreshes their colours and remaining time.
     */
    fun notifyBookedBikesChanged() {
        val wasBookedBikes = hasBookedBikes
        hasBookedBikes = hasItem { it is BikeItem && it.isReservedWithBooking && !it.isBookingExpired }
        if (wasBookedBikes != hasBookedBikes) {
            notifyDataSetChanged()
        } else {
            findPositions {
                it is BikeItem && it.isReservedWithBooking
            }.forEach {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Bikes use their number as ID, so a bike keeps its ID wherever it moves. Other items use
     * their position, so their IDs change when they move.
     */
    override fun getStableItemId(position: Int, item: AdapterItem): Long {
        return if (item is BikeItem) {
            item.bike.number.toLong()
        } else {
            position.toLong()
        }
    }

    override fun createSectionViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionedRecyclerViewAdapter<AdapterItem>.SectionViewHolder {
        return BikeSectionViewHolder(inflate(R.layout.bike_section_item, parent))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BikeViewHolder {
        return BikeViewHolder(inflate(R.layout.bike_item, parent))
    }

    fun setMenuItemClickListener(listener: ((MenuItem, AdapterItem) -> Boolean)?) {
        this.menuItemClickListener = listener
    }

    inner class BikeSectionViewHolder(view: View) : SectionedRecyclerViewAdapter<AdapterItem>.SectionViewHolder(view) {

        /**
         * The header click toggles the section and redraws the chevron from the state
         * toggleSection returns. The chevron is also set from section.isExpanded on each bind, so
         * recycled headers start correct.
         */
        override fun bindSection(section: ExpandableItem) = with(itemView) {
            findViewById<LinearLayout>(ViewIds.sectionHeaderLayout).setOnClickListener {
                val isExpanded = toggleSection(section)
                findViewById<ImageView>(ViewIds.sectionChevronImageView).setImageResource(getChevronDrawable(isExpanded))
            }
            findViewById<TextView>(ViewIds.sectionTitleTextView).text = section.title
            findViewById<TextView>(ViewIds.sectionCountTextView).text = resources.getString(
                R.string.number_in_parenthesis,
                section.itemCount
            )

            findViewById<ImageView>(ViewIds.sectionChevronImageView)
                .setImageResource(getChevronDrawable(section.isExpanded))
        }

        /**
         * A bottom chevron means the section is expanded and a top chevron means it is collapsed.
         */
        private fun getChevronDrawable(isExpanded: Boolean): Int =
            if (isExpanded) R.drawable.ic_chevron_bottom else R.drawable.ic_chevron_top
    }

    inner class BikeViewHolder(view: View) : SectionedRecyclerViewAdapter<AdapterItem>.ItemViewHolder(view) {

        /**
         * Dispatches on item type; an item that is neither a bike nor a cargo item leaves the
         * recycled view exactly as it was.
         */
        override fun bindItem(item: AdapterItem, position: Int, section: ExpandableItem): Unit = with(this.itemView) {
            when (item) {
                is BikeItem -> bindBike(item)
                is CargoItem -> bindCargoItem(item)
            }
        }

        @Suppress("StringFormatInvalid")
        private fun bindBike(bikeItem: BikeItem): Unit = with(this.itemView) {
            val bike = bikeItem.bike

            findViewById<TableLayout>(ViewIds.bikeTableLayout).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (bikeItem.isReservedWithBooking && !bikeItem.isBookingExpired) R.color.colorPrimary
                    else android.R.color.white
                )
            )

            // These layouts must be shown again here because bindCargoItem hides them, and a
            // recycled view may last have held a cargo item.
            findViewById<FrameLayout>(ViewIds.standNumberLayout).setVisible(true)
            findViewById<RelativeLayout>(ViewIds.ratingAndCheckedLayout).setVisible(true)

            // The bike_number string is reused for the stand number. The text is shown only when
            // the bike is on a stand, and the overflow icon is shown only when it is not.
            findViewById<TextView>(ViewIds.standNumberTextView).text = context.getString(R.string.bike_number, bike.standNumber)
            findViewById<TextView>(ViewIds.standNumberTextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    if (bikeItem.isReservedWithBooking && !bikeItem.isBookingExpired) android.R.color.white
                    else android.R.color.black
                )
            )
            findViewById<TextView>(ViewIds.standNumberTextView).setVisible(bike.standNumber != null, true)

            findViewById<ImageView>(ViewIds.overflowImageView).setVisible(bike.standNumber == null, true)

            findViewById<TextView>(ViewIds.bikeNumberTextView).text = context.getString(R.string.bike_number, bike.number)
            findViewById<TextView>(ViewIds.bikeNumberTextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    if (bikeItem.isReservedWithBooking && !bikeItem.isBookingExpired) android.R.color.white
                    else android.R.color.black
                )
            )

            // The order of the branches matters. An own unexpired booking wins over a booking by
            // someone else, and both win over the electric icon. An expired own booking falls
            // through to the type-based icons.
            findViewById<ImageView>(ViewIds.bikeImageView)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        when {
                            bikeItem.isReservedWithBooking && !bikeItem.isBookingExpired -> {
                                R.drawable.ic_bike_booked_by_me
                            }
                            bikeItem.isReservedWithoutBooking -> {
                                R.drawable.ic_bike_booked
                            }
                            bike.type == Bike.Type.ELECTRICAL -> {
                                R.drawable.ic_bike_electric
                            }
                            else -> {
                                R.drawable.ic_bike
                            }
                        }
                    )
                )

            bindBatteryLevel(bike)

            bindRating(bikeItem)

            bindBookingState(bikeItem)

            bindMenu(bikeItem)

            Unit
        }

        private fun bindBatteryLevel(bike: Bike) = with(this.itemView) {
            // The level is always set, but the indicator is visible only for electric bikes with
            // an internal battery.
            findViewById<ImageView>(ViewIds.batteryLevelImageView).setImageLevel(bike.battery.level)
            findViewById<ImageView>(ViewIds.batteryLevelImageView)
                .setVisible(
                    bike.type == Bike.Type.ELECTRICAL && bike.battery.type == BikeBattery.Type.INTERNAL,
                    true
                )

            Unit
        }

        private fun bindRating(bikeItem: BikeItem) = with(this.itemView) {
            // A bike with an active reservation never shows its stars or rating layout, and it
            // never shows the checked marker either.
            val isBookedByUser = bikeItem.isReservationActive

            // A checked bike without a reservation shows the checked marker in place of the
            // rating.
            if (!isBookedByUser && bikeItem.bike.checked) {
                findViewById<TextView>(ViewIds.checkedTextView).setVisible(true)
                findViewById<ImageView>(ViewIds.checkedImageView).setVisible(true)
                findViewById<AppCompatRatingBar>(ViewIds.ratingBar).setVisible(false, true)
                findViewById<LinearLayout>(ViewIds.ratingLayout).setVisible(false, true)
            } else {
                findViewById<TextView>(ViewIds.checkedTextView).setVisible(false)
                findViewById<ImageView>(ViewIds.checkedImageView).setVisible(false)

                val rating = bikeItem.bike.rating
                // With no last rating date, the age is taken as 0 ms, which formatLastUpdate
                // renders as zero minutes.
                val rawLastUpdateMillis = rating.lastDate?.millisAgo() ?: 0L

                findViewById<AppCompatRatingBar>(ViewIds.ratingBar).also {
                    // rating.value is scaled by the number of stars, so it is read as a fraction;
                    // for example, 0.8 with 5 stars fills 4.0 stars.
                    it.rating = (rating.value * it.numStars)
                    it.setVisible(!isBookedByUser, true)
                }
                findViewById<TextView>(ViewIds.ratingCountTextView).text = ("${rating.count}")
                findViewById<TextView>(ViewIds.ratingCountLabelTextView).text = (resources.getQuantityString(
                        R.plurals.bike_rating_count,
                        rating.count
                ))

                findViewById<TextView>(ViewIds.ratingLastUpdateTextView).text = (formatLastUpdate(rawLastUpdateMillis))

                // The rating details appear only when there is no reservation and at least one
                // rating exists.
                findViewById<LinearLayout>(ViewIds.ratingLayout).also {
                    it.setVisible(
                        !isBookedByUser && rating.count > 0,
                        !isBookedByUser
                    )
                }
            }

            Unit
        }

        /**
         * Integer division picks the largest unit under each limit: under 1 hour gives minutes,
         * under 1 day gives hours, and under 30 days gives days. For example, 5,400,000 ms is
         * 5,400 s, which shows as 1 hour. Thirty days or more shows the "too old" string.
         */
        private fun formatLastUpdate(periodMillis: Long): CharSequence {
            val periodSheconds = periodMillis / 1000
            return with(itemView.resources) {
                when {
                    periodSheconds < 3_600 -> {
                        val minutes = (periodSheconds / 60).toInt()
                        getQuantityString(R.plurals.bike_rating_last_update_minutes, minutes, minutes)
                    }
                    periodSheconds < 86_400 -> {
                        val hours = (periodSheconds / 3_600).toInt()
                        getQuantityString(R.plurals.bike_rating_last_update_hours, hours, hours)
                    }
                    periodSheconds < 2_592_000 -> {
                        val days = (periodSheconds / 86_400).toInt()
                        getQuantityString(R.plurals.bike_rating_last_update_days, days, days)
                    }
                    else -> getString(R.string.bike_rating_last_update_too_old)
                }
            }
        }

        /**
         * The pair lets the lambda reach both the adapter's listener and the row view. The menu
         * button shows only when booking is enabled, no bike in the list has an unexpired booking,
         * and this bike is overflowing.
         */
        private fun bindMenu(bikeItem: BikeItem) = (this@BikesAdapter to this.itemView).let { (adapter, view) ->
            val bookingEnabled = behavior.contract.features.isBookingActivated
            val showMenu = bookingEnabled && !hasBookedBikes && bikeItem.isOverflowing

            view.findViewById<ImageButton>(ViewIds.bikeMenuButton)
                .setVisible(showMenu, bookingEnabled)
            view.findViewById<ImageButton>(ViewIds.bikeMenuButton)
                .setImageResource(
                    if (bikeItem.isReservedWithBooking && !bikeItem.isBookingExpired) R.drawable.ic_menu_more_reserved
                    else R.drawable.ic_menu_more
                )

            if (showMenu) {
                // A new popup menu is built on each bind, and its title is filled with the product
                // name.
                val menu = PopupMenu(view.context, view.findViewById(ViewIds.bikeMenuButton))
                menu.inflate(R.menu.menu_bike_options)
                menu.menu.findItem(R.id.bookBike).title = view.context.getString(
                    R.string.reserve_bike,
                    view.context.getString(R.string.product_name)
                )
                // The menu is dismissed before forwarding, and the listener's result tells the
                // popup whether the click was handled.
                menu.setOnMenuItemClickListener {
                    menu.dismiss()
                    adapter.menuItemClickListener?.invoke(it, bikeItem) ?: false
                }
                view.findViewById<ImageButton>(ViewIds.bikeMenuButton).setOnClickListener {
                    menu.show()
                }
            }
        }

        @Suppress("StringFormatInvalid")
        @SuppressLint("DefaultLocale")
        private fun bindBookingState(bikeItem: BikeItem) = with(this.itemView) {
            findViewById<TextView>(ViewIds.bookingStatusTextView).text = if (bikeItem.isReservedWithBooking) {
                context.getString(
                    R.string.booked_by_me,
                    context.getString(R.string.product_name)
                )
            } else context.getString(R.string.booked_by_other)
            findViewById<TextView>(ViewIds.bookingStatusTextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    if (bikeItem.isReservedWithBooking && !bikeItem.isBookingExpired) android.R.color.white
                    else android.R.color.black
                )
            )

            val booking = bikeItem.booking
            // The remaining time is floored to whole seconds, and that same total is given to both
            // the minute and the second formatter; for example, 125,400 ms becomes 125 s. With no
            // booking, the text is null.
            findViewById<TextView>(ViewIds.bookingDurationTextView).text = booking?.let {
                val timeToEnd = it.endTime.millisUntil()
                context.getString(
                    R.string.reserved_duration,
                    DisplayFormatters.formatMinutes(floor(timeToEnd / 1000.0).toLong()),
                    DisplayFormatters.formatSeconds(floor(timeToEnd / 1000.0).toLong())
                )
            }
            // The countdown is visible only for an unexpired own booking, while the booking layout
            // as a whole follows isReservationActive.
            findViewById<TextView>(ViewIds.bookingDurationTextView).setVisible(bikeItem.isReservedWithBooking && !bikeItem.isBookingExpired)

            findViewById<LinearLayout>(ViewIds.bookingLayout).setVisible(bikeItem.isReservationActive, true)

            Unit
        }

        /**
         * Hides every part that is bike-only, such as the stand, menu, rating and checked marker,
         * because cargo rows share the bike layout and may be recycled from a bike row.
         */
        private fun bindCargoItem(cargoItem: CargoItem) = with(this.itemView) {
            findViewById<FrameLayout>(ViewIds.standNumberLayout).setVisible(false, true)
            findViewById<ImageButton>(ViewIds.bikeMenuButton).setVisible(false)
            findViewById<RelativeLayout>(ViewIds.ratingAndCheckedLayout).setVisible(false)
            findViewById<TextView>(ViewIds.checkedTextView).setVisible(false)
            findViewById<LinearLayout>(ViewIds.ratingLayout).setVisible(false)

            findViewById<ImageView>(ViewIds.bikeImageView)
                .setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_velo_cargoroo_svg)
                )

            findViewById<TextView>(ViewIds.bikeNumberTextView).text = cargoItem.name
            findViewById<TextView>(ViewIds.bikeNumberTextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.black
                )
            )

            // A reserved cargo item always reads as booked by someone else and shows no countdown.
            if (cargoItem.reserved) {
                findViewById<LinearLayout>(ViewIds.bookingLayout).setVisible(true, true)

                findViewById<TextView>(ViewIds.bookingStatusTextView).text = context.getString(R.string.booked_by_other)
                findViewById<TextView>(ViewIds.bookingStatusTextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.black
                    )
                )

                findViewById<TextView>(ViewIds.bookingDurationTextView).setVisible(false)

            } else {
                findViewById<LinearLayout>(ViewIds.bookingLayout).setVisible(false, true)
            }

            findViewById<ImageView>(ViewIds.batteryLevelImageView).setVisible(true)
            // Maps the battery percentage to the battery image level
            findViewById<ImageView>(ViewIds.batteryLevelImageView).setImageLevel(
                when (cargoItem.stateOfCharge?.toInt()) {
                    null -> -1
                    0 -> 0
                    in 1..25 -> 1
                    in 26..50 -> 2
                    in 51..75 -> 3
                    in 76..100 -> 4
                    else -> -1
                }
            )

            Unit
        }
    }
}
