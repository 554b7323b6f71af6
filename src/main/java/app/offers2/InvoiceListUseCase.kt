package app.offers2

import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import model.offer.Item as Item2
import usecase.UseCase

/**
 * Takes an Item2 and emits Document results through an Observable.
 */
interface InvoiceListUseCase : UseCase<Item2, Observable<Document>>
