/*
 * Defines the single execute entry of all use cases, plus two no-input variants that route both
 * execute forms to build.
 */
package usecase

/**
 * A use case: takes an input of type I and returns O, usually an Rx stream (Observable, Single,
 * Completable) but sometimes a plain value. Implementations override execute; callers call
 * execute(input).
 */
interface UseCase<in I, out O> {

    fun execute(input: I): O

    /**
     * A use case that needs no input: implementations override build, callers call execute().
     */
    interface DefaultInputUseCase<out O> : UseCase<Unit, O> {

        fun build(): O

        fun execute(): O = build()

        /**
         * Lets a no-input use case stand wherever UseCase<Unit, O> is expected, with the same
         * build result.
         */
        override fun execute(input: Unit): O = build()
    }

    /**
     * Same contract as DefaultInputUseCase, under the other name some use cases were declared with.
     */
    interface WithoutInput<out O> : DefaultInputUseCase<O>
}
