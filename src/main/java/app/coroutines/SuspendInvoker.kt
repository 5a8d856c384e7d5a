package app.coroutines

@Suppress("UNCHECKED_CAST")
public suspend fun invokeSuspend(function: SuspendFunction1<*, *>, arg: Any?): Any? {
  // The cast is unchecked, so an argument of the wrong type fails only inside the call.
  return (function as SuspendFunction1<Any?, Any?>).invoke(arg)
}
