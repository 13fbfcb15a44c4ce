package com.welbelia.testsupport;

import com.welbelia.utils.serverrequest.ServerOption;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.EstateServer;

/**
 * Starts the backend stand-in on a free loopback port and points the one setting at it. The io and
 * computation schedulers run on this test's own threads, ended with the test, so no request or
 * timer of one test reaches the next one's main looper.
 */
public class StandInServerRule extends ExternalResource {
    private EstateServer mServer;
    private ExecutorService mThreads;

    @Override
    protected void before() {
        mThreads = Executors.newCachedThreadPool();
        final Scheduler scheduler = Schedulers.from(mThreads);
        Func1<Scheduler, Scheduler> own = new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler s) {
                return scheduler;
            }
        };
        RxJavaHooks.setOnIOScheduler(own);
        RxJavaHooks.setOnComputationScheduler(own);
        mServer = EstateServer.start(0);
        System.setProperty(ServerOption.SERVER_URL_PROPERTY, mServer.getBaseUrl());
    }

    @Override
    protected void after() {
        mThreads.shutdownNow();
        try {
            mThreads.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        RxJavaHooks.reset();
        stop();
        System.clearProperty(ServerOption.SERVER_URL_PROPERTY);
    }

    public EstateServer server() {
        return mServer;
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop();
            mServer = null;
        }
    }

    /** Runs the main looper until the condition holds (server replies arrive off the main thread). */
    public static void idleUntil(Condition condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.holds() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The last item of the Observable, delivered on the main looper; its error is thrown. */
    public static <T> T await(Observable<T> observable) throws Throwable {
        final Object[] result = new Object[1];
        final Throwable[] error = new Throwable[1];
        final boolean[] done = new boolean[1];
        observable.subscribe(new Action1<T>() {
            @Override
            public void call(T t) {
                result[0] = t;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                error[0] = throwable;
                done[0] = true;
            }
        }, new Action0() {
            @Override
            public void call() {
                done[0] = true;
            }
        });
        idleUntil(new Condition() {
            @Override
            public boolean holds() {
                return done[0];
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        if (!done[0]) {
            throw new AssertionError("no reply");
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    public interface Condition {
        boolean holds();
    }
}
