/*
 * Checks, through a reflective proxy in place of the process gateway, which process type each
 * self-care case makes the use case request, which result keys it asks back and which parameters
 * its builder carries. Each test passes one or two cases to send(), which runs the use case and
 * expects it to complete. The proxy's handler writes the type, the built parameters and the asked
 * keys into the test's fields, so each assertion reads the latest call. Any gateway method other
 * than createProcessWithReturns fails the test.
 */
package domain.selfcare

import app.process.result.ProcessResult
import app.service.ProcessGateway
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseStolenBike
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseVelviLor
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID

/** Which process each kind of self-care case files, and which results it asks back. */
class SelfCareCaseUseCaseTest {

    private val account = UUID.randomUUID()
    private val trip = UUID.randomUUID()
    private val subscription = UUID.randomUUID()
    /**
     * Overwritten on every gateway call, so after two sends in one test these hold the second
     * call's values.
     */
    private var type: Process.Type? = null
    private var returns: Array<String>? = null
    private var parameters: Map<String, Any>? = null

    /** A gateway that records the one call the use case makes. */
    private val gateway = Proxy.newProxyInstance(
        ProcessGateway::class.java.classLoader, arrayOf(ProcessGateway::class.java)
    ) { _, method, args ->
        assertEquals("createProcessWithReturns", method.name)
        // Arguments are read by position: 1 is the type, 2 the builder, 3 the asked result keys;
        // argument 0 is not checked.
        type = args[1] as Process.Type
        // The builder is built with the type it came with, so the parameters are those the use
        // case set for that type.
        parameters = (args[2] as Process.ProcessBuilder).build(type!!).parameters
        @Suppress("UNCHECKED_CAST")
        returns = args[3] as Array<String>
        // A single ProcessResult lets execute emit and complete; the assertions read none of its
        // fields.
        Observable.just(ProcessResult(1, type, false, null, false, null, null, mapOf()))
    } as ProcessGateway

    private fun send(case: SelfCareCreateCase) {
        // A fresh use case on each call, over the same recording gateway.
        SelfCareCaseUseCase.SelfCareCaseUseCaseImpl(gateway)
            .execute(SelfCareCaseUseCase.Input(account, case))
            .test()
            .assertComplete()
    }

    @Test
    fun returnedBikeAsksForTheIncidentType() {
        send(SelfCareCreateCaseVelviLor(trip, 42L, subscription))

        assertEquals(Process.Type.SELFCARE_RETURNED_BIKE, type)
        assertArrayEquals(arrayOf("incident_type"), returns)
        // The trip id travels as its string form, while the station number stays a Long.
        assertEquals(trip.toString(), parameters!!["tripId"])
        assertEquals(42L, parameters!!["arrivalStationNumber"])
    }

    @Test
    fun amountDisputeIsJudgedUnlessAlreadySolved() {
        val sale = UUID.randomUUID()
        // With its status left at the default, the dispute goes as a trip-amount process, with the
        // incident type asked back and the end station passed as arrivalStationNumber.
        send(SelfCareCreateCaseAmountDisagree(trip, subscription, sale, endStationId = 7L))
        assertEquals(Process.Type.SELFCARE_TRIP_AMOUNT, type)
        assertArrayEquals(arrayOf("incident_type"), returns)
        assertEquals(7L, parameters!!["arrivalStationNumber"])

        send(
            SelfCareCreateCaseAmountDisagree(
                trip, subscription, sale,
                status = SelfCareCreateCase.Status.SOLVED,
                resolution = SelfCareCreateCase.Resolution.TRIP_BILLING_NO_ANOMALIES,
                subject = SelfCareCreateCase.Subject.INCORRECT_TRIP_AMOUNT
            )
        )
        // Once already solved, with a resolution and a subject, the same dispute goes as a plain
        // case that asks nothing back and passes its status by name.
        assertEquals(Process.Type.CREATE_SALESFORCE_CASE, type)
        assertArrayEquals(arrayOf<String>(), returns)
        assertEquals("SOLVED", parameters!!["status"])
    }

    @Test
    fun terminationAsksForTheSubscriptionCondition() {
        send(SelfCareCreateCaseSubscriptionTerminate(subscription, "moving out"))

        assertEquals(Process.Type.SELFCARE_RESCIND_SUBSCRIPTION, type)
        assertArrayEquals(arrayOf("subscription_condition_status"), returns)
        assertEquals("moving out", parameters!!["comment"])
    }

    @Test
    fun otherCasesFileAPlainSalesforceCase() {
        val proof = UUID.randomUUID()
        send(
            SelfCareCreateCaseStolenBike(
                SelfCareCreateCase.Qualification.TRIP, SelfCareCreateCase.SubType.STOLEN_BIKE,
                SelfCareCreateCase.Resolution.ROBBERY, "in the street", trip, subscription, listOf(proof)
            )
        )

        assertEquals(Process.Type.CREATE_SALESFORCE_CASE, type)
        assertArrayEquals(arrayOf<String>(), returns)
        assertEquals("ROBBERY", parameters!!["resolution"])
        // With one proof, proofIds is just that id's string form.
        assertEquals(proof.toString(), parameters!!["proofIds"])
    }
}
