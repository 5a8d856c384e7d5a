// Stand-in for a view library's select element (DivKit): its options, each with a value and an optional
// text, both expressions.
package model

import expression.Expression

class SelectModel(@JvmField val options: List<SelectOption>)

class SelectOption(@JvmField val text: Expression?, @JvmField val value: Expression)
