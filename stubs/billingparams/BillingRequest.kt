// Stand-in for Play Billing's request parameters: acknowledge (a purchase token) or query purchases (a
// product type).
package billingparams

import query.QueryBuilder

class BillingRequest {
    @JvmField
    var purchaseToken: String? = null

    @JvmField
    var productType: String? = null

    constructor(kind: Int)

    constructor(builder: QueryBuilder) {
        productType = builder.productType
    }
}
