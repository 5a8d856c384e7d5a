// Stand-in for Play Billing's pending-purchases parameters: the option flags.
package settings

class BillingOption(@JvmField val flags: Int)
