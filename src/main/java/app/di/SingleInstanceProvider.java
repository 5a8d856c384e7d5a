package app.di;

import inject.BillingResponder;

/**
 * Obtains the instance from the delegate once, using double-checked locking, and throws an
 * {@link IllegalStateException} if the delegate was re-entered and returned a different result.
 */
public final class SingleInstanceProvider implements BillingResponder {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance = UNINITIALIZED;
  // cleared once the instance has been created
  public volatile BillingResponder delegate;

  @Override
  public Object get() {
    Object readInstance = instance;
    if (readInstance == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock so that only one thread calls the delegate.
        readInstance = instance;
        if (readInstance == UNINITIALIZED) {
          readInstance = delegate.get();
          // delegate.get() may have re-entered this provider and stored an instance already. A
          // different value there means a dependency cycle.
          Object currentInstance = instance;
          if (
						currentInstance != UNINITIALIZED && 
						currentInstance != readInstance
					) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + readInstance
                    + ". This is likely due to a circular dependency.");
          }
          instance = readInstance;
          // Dropping the delegate lets it be collected. Later calls return on the unlocked fast
          // path.
          delegate = null;
        }
      }
    }
    return readInstance;
  }
}
