/*
 * Sealed extension of g1_2; its subclasses must share this package and module.
 */
package yp

import xp.g1_2

sealed class b_2 : g1_2()
