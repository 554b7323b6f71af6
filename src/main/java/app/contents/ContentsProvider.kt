/*
 * Gives access to a ContentListUseCase; the module's implementation returns one fixed instance.
 */
package app.contents

import contents.ContentListUseCase

interface ContentsProvider {

    fun getContents(): ContentListUseCase
}
