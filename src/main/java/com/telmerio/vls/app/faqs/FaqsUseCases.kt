/*
 * Supplies the interactor that loads the FAQ list for the presenter.
 */
package com.telmerio.vls.app.faqs

import app.faq.FaqInteractor

interface FaqsUseCases {
    val loadFaqsData: FaqInteractor
}
