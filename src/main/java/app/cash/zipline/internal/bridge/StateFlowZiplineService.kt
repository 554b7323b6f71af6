/*
 * Bridges a state-flow-like service across the call boundary. The adapter describes three members
 * (collect, close and value) as function objects. It also builds an outbound proxy that sends each
 * member call to the call handler by numeric position. Inbound, each function object unpacks its
 * argument list and calls the matching member on a real service. The positions the proxy uses must
 * match the order of the list returned by k, so reordering either side sends calls to the wrong
 * member.
 */
package app.cash.zipline.internal.bridge

import gd.d_2
import kd.Z0
import nd.a_2
import p0.A_2
import p0.E_2
import p0.F_2
import p0.J_2
import p0.L_2

internal class StateFlowZiplineService {
  companion object {
    class Adapter(
      private val serializers: List<d_2<*>>,
      private val serialName: String,
    ) : J_2<g_2>(), d_2<g_2> {
      private val serviceName: String = "StateFlowZiplineService"

      override fun f(): String = serialName

      override fun g(): List<d_2<*>> = serializers

      override fun h(): String = serviceName

      /**
       * Every entry uses serializers[0] as the element serializer, so serializers must hold at
       * least one entry. Collect takes a collector argument and answers Unit through a suspend
       * callback, close takes no arguments, and value returns the element.
       */
      override fun k(serializersModule: a_2): List<n0.g_2<g_2>> =
        listOf(
          CollectFunction(
            argSerializers = listOf(
              FlowZiplineCollector.Companion.Adapter(
                listOf(serializers[0]),
                L_2.c("app.cash.zipline.internal.bridge.FlowZiplineCollector", listOf(serializers[0])),
              ),
            ),
            resultSerializer = Z0.b, // Unit.serializer()
            suspendCallbackSerializer = E_2(
              listOf(Z0.b), // Unit.serializer()
              L_2.c("app.cash.zipline.internal.bridge.SuspendCallback", listOf(Z0.b)), // Unit.serializer()
            ),
          ),
          CloseFunction(
            argSerializers = listOf(),
            resultSerializer = Z0.b, // Unit.serializer()
          ),
          ValueFunction(
            argSerializers = listOf(),
            resultSerializer = serializers[0],
          ),
        )

      override fun i(callHandler: OutboundCallHandler): g_2 {
        return GeneratedOutboundService(callHandler)
      }

      private class GeneratedOutboundService(
        private val callHandler: OutboundCallHandler,
      ) : g_2 {
        override val value: Any?
          get() = callHandler.f(
            this,
            2,
          )

        override suspend fun j0(collector: c_2) {
          // Position 0 selects CollectFunction; only this suspending member goes through i rather
          // than f.
          callHandler.i(
            this,
            0,
            arrayOf<Any?>(collector),
          ) as Unit
        }

        override fun close() {
          // Position 1 selects CloseFunction.
          callHandler.f(
            this,
            1,
          ) as Unit
        }
      }

      private class CollectFunction(
        argSerializers: List<d_2<*>>,
        resultSerializer: d_2<*>,
        suspendCallbackSerializer: d_2<*>,
      ) : F_2<g_2>(
        "cdZduhGd",
        "suspend fun collect(app.cash.zipline.internal.bridge.FlowZiplineCollector<T>): kotlin.Unit",
        argSerializers,
        resultSerializer,
        suspendCallbackSerializer,
      ) {
        override suspend fun c(
          service: g_2,
          args: List<Any?>,
        ): Any? {
          // The single argument is cast to the collector type; Unit is returned explicitly to
          // match the Unit result serializer.
          service.j0(
            args[0] as c_2,
          )
          return Unit
        }
      }

      private class CloseFunction(
        argSerializers: List<d_2<*>>,
        resultSerializer: d_2<*>,
      ) : A_2<g_2>(
        "moYx+T3e",
        "fun close(): kotlin.Unit",
        argSerializers,
        resultSerializer,
      ) {
        override fun c(
          service: g_2,
          args: List<Any?>,
        ): Unit = service.close()
      }

      private class ValueFunction(
        argSerializers: List<d_2<*>>,
        resultSerializer: d_2<*>,
      ) : A_2<g_2>(
        "+2qMKzhx",
        "val value: T",
        argSerializers,
        resultSerializer,
      ) {
        override fun c(
          service: g_2,
          args: List<Any?>,
        ): Any? = service.value
      }
    }
  }
}
