/* Stand-in for RxJava's Exceptions.throwIfFatal: errors that must not be handed to a subscriber are rethrown. */
package io.reactivex.exceptions;

public final class Exceptions {
    private Exceptions() {
    }

    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
