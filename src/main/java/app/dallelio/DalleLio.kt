/*
 * Loads one station's bike list for display. Bikes, bookings and cargo items are combined into
 * adapter items by BikeItemMapper, then paired with the station looked up by the same id. Each
 * emitted result is also stored in output, so output and hasOutput are only meaningful after
 * execute has emitted at least once.
 */
package app.dallelio

import booking.Booking
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import cargo.CargoItem
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import model.AdapterItem
import app.mapper.BikeItemMapper
import app.service.BikeService
import app.service.BookingService
import app.service.StationService
import app.service.StationService2
import app.behavior.AppBehavior
import account4.AccountForm
import usecase.UseCase
import javax.inject.Inject

/**
 *  This use case fetches the list of bikes in a given station
 */
interface DalleLio : UseCase<OpenDataStation, Observable<DalleLio.Output>> {

  /**
   * Holds the last emitted result. The implementation backs it with lateinit, so reading it before
   * any emission throws.
   */
  val output: Output

  // Whether [output] has been set by a previous execution
  fun hasOutput(): Boolean

  data class Output(val station: Station, val bikes: List<AdapterItem>)

  class DalleLioImpl @Inject constructor(
    private val behavior: AppBehavior,
    private val authenticateUseCase: AccountForm,
    private val stationsRepository: StationService2,
    private val bikesRepository: BikeService,
    private val bookingsRepository: BookingService,
    private val cargosRepository: StationService,
    private val loadDataUseCase: AccountProvider) : DalleLio {

    private val combiner = BikeItemMapper

    override lateinit var output: Output

    override fun hasOutput(): Boolean = this::output.isInitialized

    override fun execute(input: OpenDataStation): Observable<Output> {
      val sync = behavior.contract.features.isBookingActivated
      // The account is used only when the form state is valid and the provider has loaded.
      // Otherwise bookings are skipped even when the booking feature is on.
      val account = if (authenticateUseCase.state.valid && loadDataUseCase.isLoaded) {
        loadDataUseCase.output
      } else null

      // Bookings and cargos fall back to an empty list when disabled or on error
      val syncBookings = if (sync && account != null) {
        bookingsRepository.getBookings(account.id).onErrorReturn { emptyList() }
      } else {
        Observable.just(emptyList<Booking>())
      }

      val loadModels = if (behavior.contract.features.isCargoEnabled) {
        cargosRepository.getAllByStation(input.id.toString()).onErrorReturn {
          emptyList<CargoItem>()
        }
      } else {
        Observable.just(emptyList<CargoItem>())
      }

      // Unlike bookings and cargos, errors from bikes are not caught, so a failure here fails the
      // whole result.
      val bikes = bikesRepository.getAll(input.id)

      // zip pairs emissions by index, so when either fallback Observable.just is used, at most one
      // combined list is produced. concatMap then runs the station lookup for each list, one after
      // another, in order.
      return Observable.zip(bikes, syncBookings, loadModels, Function3<List<Bike>, List<Booking>, List<CargoItem>, List<AdapterItem>> { t1, t2, t3 ->
        combiner.combineWithCargos(t1, t2, t3)
      }).concatMap { bikeItems ->
        stationsRepository.get(input.id)
            .map { Output(it, bikeItems) }
      }.doOnNext { output = it }
    }
  }
}
