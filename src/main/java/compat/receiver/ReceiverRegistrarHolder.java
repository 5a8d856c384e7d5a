package compat.receiver;

import android.os.Build;

public abstract class ReceiverRegistrarHolder {

    /**
     * Legacy registrar below API 34, the modern one otherwise (also when the SDK level is unknown).
     */
    public static final ReceiverRegistrar IMPL;

    public static final NoOpReceiverRegistrar NO_OP = new NoOpReceiverRegistrar();

    static {
        // Read once in the static initializer, so later changes to sdkInt never switch IMPL.
        Integer sdkInt = platform.PlatformInfo.sdkInt;
        IMPL = sdkInt != null && sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ? new LegacyReceiverRegistrar()
                : new modern.ModernReceiverRegistrar();
    }
}
