package app.mvp

import go.a_2

interface ScreenPresenter {
    fun onStart()
    fun onStop()
    val dialogs: a_2

    /**
     * Closes every dialog held in dialogs by calling its d().
     */
    fun dismissAll() {
        dialogs.d()
    }
}
