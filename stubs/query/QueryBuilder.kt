// Stand-in for Play Billing's query-purchases parameters builder: the product type to query.
package query

class QueryBuilder(kind: Int) {
    @JvmField
    var productType: String? = null
}
