// Stand-in for the Kotlin built-in suspend function type of one parameter, under the name the code uses.
package app.coroutines

public typealias SuspendFunction1<P, R> = suspend (P) -> R
