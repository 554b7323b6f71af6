/*
 * Turns navigation Instruction values into display text and drawable resource ids for the
 * itinerary instruction list. instructionText picks a localized template by instruction type, then
 * replacePlaceholder fills its "[ON]" placeholder with a road description from
 * resolveInstructionText, which uses roadTypeLabel for some unnamed roads. The text may hold <b>
 * tags, so it needs an HTML-aware setter such as the one ItineraryInstructionAdapter calls.
 * instructionIcon and roadTypeIcon map types to drawables apart from the text path. Nothing is
 * stored between calls, and only the given Context's resources are read.
 */
package app.itinerary.inject

import android.content.Context
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.vls.luxembourg.R

object InstructionFormatter {

    /**
     * Decides how "[ON]" is filled. With a non-empty road description, the placeholder becomes the
     * gv_navigation_on string and the description is appended in bold after the whole text, so a
     * template "Turn left [ON]" with road name "Main Street" gives "Turn left " + on-string + "
     * <b>Main Street</b>". Without a description, GO_STRAIGHT gets the straight-forward phrase and
     * every other type simply loses the placeholder.
     */
    private fun Context.replacePlaceholder(text: String, instruction: Instruction): String {
        // Can be empty: an empty roadName on a road type outside the labelled list comes back as
        // that empty name, sending control to the branches below.
        val className = resolveInstructionText(instruction)
        return when {
            className.isNotEmpty() -> {
                if (text.contains("[ON]")) {
                    // The bold road name goes at the end of the text, not in place of the placeholder
                    text.replace(
                        "[ON]",
                        getString(R.string.gv_navigation_on)
                    ) + " <b>$className</b>"
                } else {
                    // A template without "[ON]" is returned unchanged, so the road description is
                    // dropped entirely.
                    text
                }
            }

            // Reached only when the description is empty; HEAD_ON shares GO_STRAIGHT's template in
            // instructionText but is not matched here, so its placeholder is just removed.
            instruction.type == Instruction.Type.GO_STRAIGHT -> {
                text.replace("[ON]", getString(R.string.gv_navigation_straight_forward))
            }

            else -> text.replace("[ON]", "")
        }
    }

    // Unnamed roads of these types are described by a label of their type
    private fun Context.resolveInstructionText(instruction: Instruction): String {
        // A non-empty roadName always wins whatever the road type; only an empty name on one of
        // these ten types is swapped for a label.
        return if (instruction.roadName.isEmpty() &&
            (instruction.roadType == Instruction.RoadType.CYCLEWAY
                    || instruction.roadType == Instruction.RoadType.LANE
                    || instruction.roadType == Instruction.RoadType.GREENWAY
                    || instruction.roadType == Instruction.RoadType.OPPOSITE
                    || instruction.roadType == Instruction.RoadType.SHAREBUSWAY
                    || instruction.roadType == Instruction.RoadType.PEDESTRIAN
                    || instruction.roadType == Instruction.RoadType.FOOTWAY
                    || instruction.roadType == Instruction.RoadType.LIVINGSTREET
                    || instruction.roadType == Instruction.RoadType.ZONE30
                    || instruction.roadType == Instruction.RoadType.STEPS)) {
            this.roadTypeLabel(instruction.roadType)
        } else {
            instruction.roadName
        }
    }

    /**
     * A when expression with no else must be exhaustive, so adding a RoadType constant stops
     * compilation here until a label is chosen. Several types share one string: NONE, PRIMARY and
     * SECONDARY use the primary label, TERTIARY and SERVICE the tertiary one, and ZONE30,
     * LIVINGSTREET and RESIDENTIAL the living-street one.
     */
    private fun Context.roadTypeLabel(roadType: Instruction.RoadType): String = when (roadType) {
        Instruction.RoadType.NONE, Instruction.RoadType.PRIMARY, Instruction.RoadType.SECONDARY ->
            getString(R.string.gv_itinerary_instruction_road_type_primary)
        Instruction.RoadType.TERTIARY, Instruction.RoadType.SERVICE ->
            getString(R.string.gv_itinerary_instruction_road_type_tertiary)
        Instruction.RoadType.CYCLEWAY ->
            getString(R.string.gv_itinerary_instruction_road_type_cycleway)
        Instruction.RoadType.LANE ->
            getString(R.string.gv_itinerary_instruction_road_type_lane)
        Instruction.RoadType.GREENWAY ->
            getString(R.string.gv_itinerary_instruction_road_type_greenway)
        Instruction.RoadType.OPPOSITE ->
            getString(R.string.gv_itinerary_instruction_road_type_opposite)
        Instruction.RoadType.SHAREBUSWAY ->
            getString(R.string.gv_itinerary_instruction_road_type_bus)
        Instruction.RoadType.FOOTWAY, Instruction.RoadType.PEDESTRIAN ->
            getString(R.string.gv_itinerary_instruction_road_type_pedestrians)
        Instruction.RoadType.ZONE30, Instruction.RoadType.LIVINGSTREET, Instruction.RoadType.RESIDENTIAL ->
            getString(R.string.gv_itinerary_instruction_road_type_livingstreet)
        Instruction.RoadType.STEPS ->
            getString(R.string.gv_itinerary_instruction_road_type_steps)
        Instruction.RoadType.FERRY ->
            getString(R.string.gv_itinerary_instruction_road_type_ferry)
    }

    /**
     * Also exhaustive, so it must change together with roadTypeLabel. Its groups differ from the
     * labels: TERTIARY shares the dangerous shared-with-cars icon with PRIMARY and SECONDARY while
     * sharing its label with SERVICE, and RESIDENTIAL and NONE get the transparent shape instead
     * of an icon.
     */
    fun roadTypeIcon(roadType: Instruction.RoadType): Int = when (roadType) {
        Instruction.RoadType.CYCLEWAY ->
            R.drawable.gv_ic_road_type_cycleway
        Instruction.RoadType.LANE ->
            R.drawable.gv_ic_road_type_lane
        Instruction.RoadType.GREENWAY ->
            R.drawable.gv_ic_road_type_greenway
        Instruction.RoadType.OPPOSITE ->
            R.drawable.gv_ic_road_type_opposite
        Instruction.RoadType.SHAREBUSWAY ->
            R.drawable.gv_ic_road_type_shared_with_bus
        Instruction.RoadType.FOOTWAY, Instruction.RoadType.PEDESTRIAN ->
            R.drawable.gv_ic_road_type_pedestrian
        Instruction.RoadType.ZONE30 ->
            R.drawable.gv_ic_road_type_zone30
        Instruction.RoadType.LIVINGSTREET ->
            R.drawable.gv_ic_road_type_livingstreet
        Instruction.RoadType.RESIDENTIAL, Instruction.RoadType.NONE ->
            R.drawable.gv_shape_transparent
        Instruction.RoadType.STEPS ->
            R.drawable.gv_ic_road_type_steps
        Instruction.RoadType.FERRY ->
            R.drawable.gv_ic_road_type_ferry
        Instruction.RoadType.PRIMARY, Instruction.RoadType.SECONDARY, Instruction.RoadType.TERTIARY ->
            R.drawable.gv_ic_road_type_shared_with_cars_dangerous
        Instruction.RoadType.SERVICE ->
            R.drawable.gv_ic_road_type_shared_with_cars
    }

    /**
     * Builds the sentence in two steps: pick a template by type, then always pass it through
     * replacePlaceholder, so any template, even a fixed one such as ELEVATOR, gets the road
     * description appended if it contains "[ON]".
     */
    fun instructionText(
        context: Context,
        instruction: Instruction
    ): String {
        // Types with no branch here, such as LEAVE_AGAINST_ALLOWED_DIRECTION, fall to the
        // unknown-direction string even though instructionIcon gives that type a go-straight
        // arrow.
        val text = when (instruction.type) {
            Instruction.Type.ELEVATOR -> context.getString(R.string.gv_navigation_elevator)
            Instruction.Type.CROSSING -> context.getString(R.string.gv_navigation_crossing)
            Instruction.Type.REACH_VIA_LOCATION -> context.getString(R.string.gv_navigation_reach_via_location)
            Instruction.Type.REACHED_YOUR_DESTINATION -> context.getString(R.string.gv_navigation_reached_destination)
            Instruction.Type.REACHED_THE_STATION -> context.getString(R.string.gv_navigation_reached_destination_station)
            Instruction.Type.ENTER_AGAINST_ALLOWED_DIRECTION -> context.getString(R.string.gv_navigation_enter_against_allowed_direction)
            // The section name is bolded before the road step, so one result can carry two bold
            // parts.
            Instruction.Type.TAKE_SHARED_BIKE -> context.getString(R.string.gv_navigation_shared_bike_take).replace(
                "[SHARED_BIKE]",
                "<b>${instruction.section.name}</b>"
            )
            Instruction.Type.DROP_SHARED_BIKE -> context.getString(R.string.gv_navigation_shared_bike_drop).replace(
                "[SHARED_BIKE]",
                "<b>${instruction.section.name}</b>"
            )
            Instruction.Type.TAKE_PUBLIC_TRANSPORT -> context.getString(R.string.gv_navigation_public_transport_take)
            Instruction.Type.LEAVE_PUBLIC_TRANSPORT -> context.getString(R.string.gv_navigation_public_transport_leave)
            Instruction.Type.GO_STRAIGHT, Instruction.Type.HEAD_ON -> context.getString(R.string.gv_navigation_go_straight)
            // getQuantityString takes the count twice: the first selects the plural form, the
            // second is the format argument; ROUND_ABOUT_EXIT_3 yields the form for 3 formatted
            // with 3.
            Instruction.Type.ROUND_ABOUT_EXIT_1 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 1, 1
            )
            Instruction.Type.ROUND_ABOUT_EXIT_2 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 2, 2
            )
            Instruction.Type.ROUND_ABOUT_EXIT_3 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 3, 3
            )
            Instruction.Type.ROUND_ABOUT_EXIT_4 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 4, 4
            )
            Instruction.Type.ROUND_ABOUT_EXIT_5 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 5, 5
            )
            Instruction.Type.ROUND_ABOUT_EXIT_6 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 6, 6
            )
            Instruction.Type.ROUND_ABOUT_EXIT_7 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 7, 7
            )
            Instruction.Type.ROUND_ABOUT_EXIT_8 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 8, 8
            )
            Instruction.Type.ROUND_ABOUT_EXIT_9 -> context.resources.getQuantityString(
                R.plurals.gv_navigation_round_about_exit, 9, 9
            )
            Instruction.Type.TURN_SLIGHT_RIGHT -> context.getString(R.string.gv_navigation_turn_slight_right)
            Instruction.Type.TURN_SHARP_RIGHT -> context.getString(R.string.gv_navigation_turn_sharp_right)
            Instruction.Type.TURN_RIGHT -> context.getString(R.string.gv_navigation_turn_right)
            Instruction.Type.TURN_SLIGHT_LEFT -> context.getString(R.string.gv_navigation_turn_slight_left)
            Instruction.Type.TURN_SHARP_LEFT -> context.getString(R.string.gv_navigation_turn_sharp_left)
            Instruction.Type.TURN_LEFT -> context.getString(R.string.gv_navigation_turn_left)
            Instruction.Type.U_TURN -> context.getString(R.string.gv_navigation_u_turn)
            else -> context.getString(R.string.gv_navigation_unknown_direction)
        }
        return context.replacePlaceholder(text = text, instruction = instruction)
    }

    /**
     * Depends on the type alone, never on the road. Arrival types share one icon, all nine
     * roundabout exits share one, and unlisted types such as ELEVATOR, CROSSING or public
     * transport fall back to the transparent shape.
     */
    fun instructionIcon(instructionType: Instruction.Type): Int {
        return when (instructionType) {
            Instruction.Type.REACH_VIA_LOCATION, Instruction.Type.REACHED_YOUR_DESTINATION, Instruction.Type.REACHED_THE_STATION ->
                R.drawable.gv_ic_itinerary_arrival
            Instruction.Type.GO_STRAIGHT, Instruction.Type.LEAVE_AGAINST_ALLOWED_DIRECTION, Instruction.Type.HEAD_ON ->
                R.drawable.gv_ic_instruction_type_arrow_go_straight
            Instruction.Type.TAKE_SHARED_BIKE, Instruction.Type.DROP_SHARED_BIKE ->
                R.drawable.gv_ic_biketype_shared
            Instruction.Type.TURN_SLIGHT_RIGHT -> R.drawable.gv_ic_instruction_type_arrow_right_light
            Instruction.Type.TURN_SHARP_RIGHT -> R.drawable.gv_ic_instruction_type_arrow_right_sharp
            Instruction.Type.TURN_RIGHT -> R.drawable.gv_ic_instruction_type_arrow_right
            Instruction.Type.TURN_SLIGHT_LEFT -> R.drawable.gv_ic_instruction_type_arrow_left_light
            Instruction.Type.TURN_SHARP_LEFT -> R.drawable.gv_ic_instruction_type_arrow_left_sharp
            Instruction.Type.TURN_LEFT -> R.drawable.gv_ic_instruction_type_arrow_left
            Instruction.Type.U_TURN -> R.drawable.gv_ic_instruction_type_arrow_uturn
            Instruction.Type.ROUND_ABOUT_EXIT_1,
            Instruction.Type.ROUND_ABOUT_EXIT_2,
            Instruction.Type.ROUND_ABOUT_EXIT_3,
            Instruction.Type.ROUND_ABOUT_EXIT_4,
            Instruction.Type.ROUND_ABOUT_EXIT_5,
            Instruction.Type.ROUND_ABOUT_EXIT_6,
            Instruction.Type.ROUND_ABOUT_EXIT_7,
            Instruction.Type.ROUND_ABOUT_EXIT_8,
            Instruction.Type.ROUND_ABOUT_EXIT_9 ->
                R.drawable.gv_ic_instruction_type_arrow_roundabout
            else -> R.drawable.gv_shape_transparent
        }
    }
}
