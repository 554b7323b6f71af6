/*
 * Maps each compass heading of an instruction to a drawable id, with the turn growing sharper as
 * the heading moves away from north.
 */
package icons

import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.vls.luxembourg.R

/**
 * The arrow shown for a step's heading, on a map with north up: north is straight on, east a
 * right turn, south a U-turn, and the diagonals the light and sharp turns between them.
 */
object DirectionIcons {

    /**
     * The when is exhaustive over the enum without an else, so a new Direction constant fails to
     * compile here until it gets an icon.
     */
    fun iconFor(direction: Instruction.Direction): Int = when (direction) {
        Instruction.Direction.North -> R.drawable.gv_ic_instruction_type_arrow_go_straight
        // NorthEast and NorthWest take the light arrows, and SouthEast and SouthWest the sharp
        // ones.
        Instruction.Direction.NorthEast -> R.drawable.gv_ic_instruction_type_arrow_right_light
        Instruction.Direction.East -> R.drawable.gv_ic_instruction_type_arrow_right
        Instruction.Direction.SouthEast -> R.drawable.gv_ic_instruction_type_arrow_right_sharp
        Instruction.Direction.South -> R.drawable.gv_ic_instruction_type_arrow_uturn
        Instruction.Direction.SouthWest -> R.drawable.gv_ic_instruction_type_arrow_left_sharp
        Instruction.Direction.West -> R.drawable.gv_ic_instruction_type_arrow_left
        Instruction.Direction.NorthWest -> R.drawable.gv_ic_instruction_type_arrow_left_light
    }
}
