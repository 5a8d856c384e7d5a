// Stand-in for Play Billing's BillingClient.Builder: the purchases listener and pending-purchases option
// for a new client.
package billingsetup

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.b_2
import settings.BillingOption

class BillingClientBuilder(private val activity: AppCompatActivity) {
    @JvmField
    var listener: PurchasesUpdatedListener? = null

    @JvmField
    var option: BillingOption? = null

    fun build(): b_2 = b_2(activity, listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."))
}
