/*
 * Logs a named event to the remote service. `run` writes the name, origin, params bundle, two
 * flags and a time into one parcel and sends it as transaction 2.
 */
package app.analytics

import android.os.Bundle
import android.os.RemoteException

class EventLogCall(val client: ServiceClient, val name: String, val origin: String, val params: Bundle) : RemoteCall(client, true) {

    /**
     * This is never assigned, so `run` always uses `defaultTime`.
     */
    val timestamp: Long? = null

    val isAllowed: Boolean = true
    val isCritical: Boolean = true

    @Throws(RemoteException::class)
    override fun run() {
        val time = timestamp ?: defaultTime
        val service = client.service!!
        val proxy = service as RemoteServiceProxy
        val parcel = proxy.obtainData()
        parcel.writeString(name)
        parcel.writeString(origin)
        ParcelHelper.writeParcelable(parcel, params)
        // The flags are written as ints, 1 for true and 0 for false. Both are fixed to true here,
        // so each writes 1.
        parcel.writeInt(if (isAllowed) 1 else 0)
        parcel.writeInt(if (isCritical) 1 else 0)
        parcel.writeLong(time)
        proxy.transact(parcel, 2)
    }

}
