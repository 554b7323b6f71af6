package com.telmerio.vls;

/**
 * Service-level component contract assembled from the listed injector interfaces.
 */
public abstract class ServiceComponent implements mm.e_2,
        qm.c_2.b_2,
        sm.a_2 {
}
