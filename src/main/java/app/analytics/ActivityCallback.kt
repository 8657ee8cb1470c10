/*
 * Forwards an activity to a remote service as one binder call. `run` wraps the activity as a
 * binder, writes it and the `time` value into a data parcel from the service proxy, and sends that
 * parcel with a transaction code chosen by `opcode`. The holder's client must already have a
 * service when `run` is called.
 */
package app.analytics

import android.app.Activity
import android.os.RemoteException
import app.dynamic.ActivityWrapper

class ActivityCallback(
    val holder: ClientHolder,
    val activity: Activity,
    val opcode: Int
) : RemoteCall(holder.client, true) {
    // Each opcode sends the wrapped activity through a different service transaction.
    @Throws(RemoteException::class)
    override fun run() {
        // Mapping: 0 goes to 25, 1 to 30, 2 to 29 and 3 to 26. Every other opcode, including
        // negative ones, goes to 28. Each branch writes the same payload, so only the code
        // differs.
        when(opcode) {
            0 -> {
                // The `!!` throws if the client has no service yet. The cast throws if the service
                // is not a `RemoteServiceProxy`.
                val service = holder.client.service!!
                val wrapper = ActivityWrapper(activity)
                val proxy = service as RemoteServiceProxy
                val parcel = proxy.obtainData()
                // The binder is written before the long, and that order sets the parcel layout the
                // transaction carries.
                ParcelHelper.writeBinder(parcel, wrapper)
                parcel.writeLong(time)
                proxy.transact(parcel, 25)
            }
            1 -> {
                val service = holder.client.service!!
                val wrapper = ActivityWrapper(activity)
                val proxy = service as RemoteServiceProxy
                val parcel = proxy.obtainData()
                ParcelHelper.writeBinder(parcel, wrapper)
                parcel.writeLong(time)
                proxy.transact(parcel, 30)
            }
            2 -> {
                val service = holder.client.service!!
                val wrapper = ActivityWrapper(activity)
                val proxy = service as RemoteServiceProxy
                val parcel = proxy.obtainData()
                ParcelHelper.writeBinder(parcel, wrapper)
                parcel.writeLong(time)
                proxy.transact(parcel, 29)
            }
            3 -> {
                val service = holder.client.service!!
                val wrapper = ActivityWrapper(activity)
                val proxy = service as RemoteServiceProxy
                val parcel = proxy.obtainData()
                ParcelHelper.writeBinder(parcel, wrapper)
                parcel.writeLong(time)
                proxy.transact(parcel, 26)
            }
            else -> {
                // Fallback branch: for example, opcode 7 sends code 28.
                val service = holder.client.service!!
                val wrapper = ActivityWrapper(activity)
                val proxy = service as RemoteServiceProxy
                val parcel = proxy.obtainData()
                ParcelHelper.writeBinder(parcel, wrapper)
                parcel.writeLong(time)
                proxy.transact(parcel, 28)
            }
        }
    }

}
