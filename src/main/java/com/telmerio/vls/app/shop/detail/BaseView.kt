package com.telmerio.vls.app.shop.detail

import app.mvp.ScreenPresenter

/**
 * Presenter contract of the shop detail screen (the name the injection helpers give it).
 */
interface BaseView : ScreenPresenter
