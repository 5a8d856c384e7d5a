/*
 * Acts as a coroutine exception handler keyed by HandlerKey. On API 26 and 27 it finds Thread's
 * getUncaughtExceptionPreHandler by reflection on first use, then forwards each throwable to the
 * handler it returns, on the current thread. On other API levels the throwable is dropped.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import coroutinecontext.ExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import scheduling.HandlerKey;

/**
 * Passes uncaught coroutine exceptions to the platform's uncaught exception pre-handler on API
 * levels 26 and 27.
 */
public final class UncaughtExceptionDispatcher extends AbstractCoroutineContextElement implements ExceptionHandler {

  public UncaughtExceptionDispatcher() {
    super(HandlerKey.INSTANCE);
  }

  public void handleUncaught(Throwable throwable, CoroutineContext context)
      throws IllegalAccessException, InvocationTargetException {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // Threads racing here each repeat the lookup, but every lookup finds the same result, so the
      // race only repeats work.
      if (preHandler == this) {
        Method method = null;
        try {
          Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // Only a public static method is kept, since it is invoked with a null receiver.
          if (Modifier.isPublic(declaredMethod.getModifiers())
              && Modifier.isStatic(declaredMethod.getModifiers())) {
            method = declaredMethod;
          }
        } catch (Throwable ignored) {
        }
        // A failed lookup caches null, so later calls skip reflection and forward nothing.
        preHandler = method;
      }
      Method method = (Method) preHandler;
      Object result = null;

      if (method != null) {
        // Failures of the call itself surface as the declared IllegalAccessException or
        // InvocationTargetException.
        result = method.invoke(null);
      }
      Thread.UncaughtExceptionHandler handler = null;

      // A null or non-handler result ends the call without forwarding.
      if (result instanceof Thread.UncaughtExceptionHandler) {
        handler = (Thread.UncaughtExceptionHandler) result;
      }
      if (handler != null) {
        handler.uncaughtException(Thread.currentThread(), throwable);
      }
    }
  }

  // Holds this until the lookup has run, then the method found or null.
  private volatile Object preHandler = this;
}
