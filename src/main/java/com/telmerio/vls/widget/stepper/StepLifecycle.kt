/*
 * Holds one step's state and a busy flag but checks no transitions itself: moveTo accepts any
 * state, and the busy flag changes only when the caller reports work starting and finishing. The
 * Work entries chain through requiredWork, so a caller can step back from SHOW to INITIALIZE to
 * CREATE. canDo then compares the step's current state with where each work may begin.
 */
package com.telmerio.vls.widget.stepper

/**
 * The lifecycle of one step of a StepperView: the state it is in, the work that moves it on and
 * the event sent once that work is done.
 */
class StepLifecycle {

    /**
     * Declaration order matters: canDo compares states by their position here, so DESTROYED is
     * lowest and SHOWN highest.
     */
    enum class State { DESTROYED, CREATED, INITIALIZED, SHOWN }

    enum class Event { ON_CREATE, ON_INITIALIZE, ON_SHOW, ON_VALIDATE }

    /**
     * [from] is the lowest state the work may start from, [targetState] the state it leaves the
     * step in, [requiredWork] the work to run first when the step is not there yet.
     */
    enum class Work(val from: State, val targetState: State, val event: Event, val requiredWork: Work?) {
        /**
         * CREATE is the only work with no prerequisite, ending the requiredWork chain that starts
         * from VALIDATE.
         */
        CREATE(State.DESTROYED, State.CREATED, Event.ON_CREATE, null),
        INITIALIZE(State.CREATED, State.INITIALIZED, Event.ON_INITIALIZE, CREATE),
        SHOW(State.INITIALIZED, State.SHOWN, Event.ON_SHOW, INITIALIZE),
        /** Work run each time the step is shown, with [SHOW]. */
        RESUME(State.INITIALIZED, State.SHOWN, Event.ON_SHOW, INITIALIZE),
        /**
         * VALIDATE leaves the state unchanged and only sends ON_VALIDATE, and it requires SHOW to
         * have been reached first.
         */
        VALIDATE(State.SHOWN, State.SHOWN, Event.ON_VALIDATE, SHOW)
    }

    /**
     * With the step INITIALIZED, canDo allows INITIALIZE, SHOW and RESUME (INITIALIZED is at least
     * CREATED and INITIALIZED) but not VALIDATE (it needs SHOWN) or CREATE (it needs DESTROYED).
     */
    var state: State = State.DESTROYED
        private set

    var isWorking: Boolean = false
        private set

    /**
     * Creating needs a destroyed step; every other work needs at least the state it starts from.
     */
    fun canDo(work: Work): Boolean =
        if (work == Work.CREATE) state == State.DESTROYED else state >= work.from

    /**
     * Sets the state without checking it against canDo or any Work entry.
     */
    fun moveTo(state: State) {
        this.state = state
    }

    fun onWorkStarted() {
        // Only records that work is running; nothing here blocks a second start while the flag is
        // already true.
        isWorking = true
    }

    fun onWorkFinished() {
        isWorking = false
    }
}
