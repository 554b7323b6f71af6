/*
 * Exposes the sponsorship-creation action to the presenter through one injectable accessor.
 */
package sponsorship

import sponsorship2.SponsorshipAction

interface SponsorshipUseCases {

  fun createSponsorship(): SponsorshipAction
}
