/*
 * Carries one of two deferred jobs in a single Runnable, with the job picked by the constructor
 * used: an upload attempt for a transport context, or a smooth scroll on a carousel layout
 * manager. The upload path runs a StoreCallback (mode 8) over the event store under the owner's
 * SynchronizationGuard, then checks connectivity. When offline it schedules the next attempt
 * inside the guard, and when online it uploads at once. A guard failure reschedules attempt + 1,
 * and the completion callback runs on every exit from the upload path.
 */
package scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import callbacks.StoreCallback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import z3.core.widget.crosshair.ui.carouselview.ui.manager.CarouselLayoutManager;

public final class DeferredTask implements Runnable {

    // 0: upload attempt, 1: deferred carousel scroll
    public final int kind;

    /**
     * Both kinds share these fields with different types. For kind 0, target is the UploadRunner,
     * argument the TransportContext and callback a Runnable. For kind 1, target is the
     * CarouselLayoutManager, argument the RecyclerView, callback the RecyclerView.State, and
     * attempt is handed to smoothScrollTo.
     */
    public final Object target;
    public final int attempt;
    public final Object argument;
    public final Object callback;

    public DeferredTask(UploadRunner owner, TransportContext transportContext, int attempt, Runnable callback) {
        this.kind = 0;
        this.target = owner;
        this.argument = transportContext;
        this.attempt = attempt;
        this.callback = callback;
    }

    /**
     * The parameter named callback is the RecyclerView.State for the scroll and is stored in the
     * callback field.
     */
    public DeferredTask(CarouselLayoutManager owner, RecyclerView recyclerView, RecyclerView.State callback, int attempt) {
        this.kind = 1;
        this.target = owner;
        this.argument = recyclerView;
        this.callback = callback;
        this.attempt = attempt;
    }

    /**
     * Casts the fields back according to kind; any kind other than 0 takes the scroll path.
     */
    public void run() {
        switch (kind) {
            case 0: {
                TransportContext transportContext = (TransportContext) this.argument;
                int attemptNumber = this.attempt;
                Runnable callback = (Runnable) this.callback;
                UploadRunner owner = (UploadRunner) this.target;
                SynchronizationGuard guard = owner.guard;

                try {
                    EventStore config = owner.eventStore;
                    // A null event store throws NullPointerException here, which the catch does
                    // not handle, though the finally still runs the callback.
                    Objects.requireNonNull(config);
                    guard.runCriticalSection(new StoreCallback(config, 8));
                    NetworkInfo networkInfo = ((ConnectivityManager) owner.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // A null active network counts as offline.
                    boolean connected = networkInfo != null && networkInfo.isConnected();
                    if (!connected) {
                        guard.runCriticalSection(new RetryAttempt(owner, transportContext, attemptNumber));
                    } else {
                        owner.upload(transportContext, attemptNumber);
                    }
                } catch (SynchronizationException e) {
                    // A SynchronizationException from either guarded section or from upload lands
                    // here, so attempt 2 is rescheduled as attempt 3.
                    owner.scheduler.schedule(transportContext, attemptNumber + 1, false);
                } finally {
                    // Runs after success, after a caught failure, and also when an uncaught
                    // exception leaves the try.
                    callback.run();
                }
                return;
            }

            default: {
                ((CarouselLayoutManager) this.target).smoothScrollTo((RecyclerView) this.argument, (RecyclerView.State) this.callback, this.attempt);
                break;
            }
        }
    }
}
