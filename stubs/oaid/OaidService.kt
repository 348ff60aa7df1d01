// Stand-in for the phone vendor's OAID service, a part of the device: the device's anonymous advertising id.
package oaid

import java.util.UUID

object OaidService {

    val oaid = UUID.randomUUID().toString()
}
