/*
 * Holds the latest account form output as mutable shared state.
 */
package com.telmerio.vls.app.base

import account4.AccountForm

interface StateHolder {
    var state: AccountForm.Output
}
