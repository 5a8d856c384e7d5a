/*
 * Stand-in for the Kotlin stdlib's platform random (the shrunk build's name is not about receivers):
 * a kotlin.random.Random whose bits come from the current thread's ThreadLocalRandom.
 */
package compat.receiver;

import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.Random;

public abstract class ReceiverRegistrar extends Random {
    @Override
    public int nextBits(int bitCount) {
        return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
