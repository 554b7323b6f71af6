package scratchdata3

import android.app.Application
import app.data.StandInNetwork
import com.telmerio.vls.di.SingletonComponentImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WiringScratchTest {
    @Test
    fun wiring() {
        StandInNetwork.startServer()
        val app = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(app)
        val c = SingletonComponentImpl(app)
        listOf<() -> Any>({ c.offerService() }, { c.subscriptionService() }, { c.processGateway() }, { c.userService() },
            { c.campaignService() }, { c.reportService() }, { c.checkoutRepository() }, { c.rewardsRepository() },
            { c.attachmentRepository() }, { c.sponsoringRepository() }, { c.accountService() }, { c.contractService() },
            { c.openDataService() }, { c.tripService() }).forEach { println("OK " + it().javaClass.name) }
        println("OFFERS " + c.offerService().getOffers(true).blockingFirst().map { it.id })
        println("GROUPS " + c.offerService().getGroups(com.telmerio.cyclocity.vls.core.domain.model.Platform.MOBILE, true).blockingFirst().size)
        println("USER " + runCatching { c.userService().getUser("nobody@x.example", true).blockingFirst() }.exceptionOrNull())
    }
}
