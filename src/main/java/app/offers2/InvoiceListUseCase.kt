package app.offers2

import domain.account.Document2
import io.reactivex.rxjava3.core.Observable
import model.offer.Item as Item2
import usecase.UseCase

/**
 * Takes an Item2 and emits Document2 results through an Observable.
 */
interface InvoiceListUseCase : UseCase<Item2, Observable<Document2>>
