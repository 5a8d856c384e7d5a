/*
 * Calls a suspend function through an erased parameter type with any argument.
 */
package app.coroutines

@Suppress("UNCHECKED_CAST")
public suspend fun invokeSuspend(function: suspend (Nothing) -> Any?, arg: Any?): Any? {
  return (function as suspend (Any?) -> Any?).invoke(arg)
}
