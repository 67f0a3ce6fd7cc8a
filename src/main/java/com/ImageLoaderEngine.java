/*
 * Holds the shared runtime state for loading images: two executors taken from the configuration, a
 * separately built task distributor, a synchronized map from integer ids to URL strings, per-URL
 * locks, and atomic flags for pause, network denial and stop. recreateShutdownExecutors swaps in
 * fresh executors for any that were shut down, so work can be submitted again after a stop.
 */
package com;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {

    public final ImageLoaderConfiguration configuration;

    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public Executor taskDistributor;

    public final Map<Integer, String> idToUrlCache = Collections.synchronizedMap(new HashMap<>());
    /**
     * Unlike the id map, this WeakHashMap is not synchronized, and an entry can vanish once its
     * URL key is no longer strongly referenced elsewhere.
     */
    public final Map<String, ReentrantLock> urlLocks = new WeakHashMap<>();
    public final AtomicBoolean pausedFlag = new AtomicBoolean(false);
    public final AtomicBoolean networkDeniedFlag = new AtomicBoolean(false);
    public final AtomicBoolean stoppedFlag = new AtomicBoolean(false);
    public final Object lockObject = new Object();

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;

        taskExecutor = configuration.taskExecutor;
        taskExecutorForCachedImages = configuration.taskExecutorForCachedImages;

        // The distributor always comes from the default factory, never from the configuration.
        taskDistributor = DefaultConfigurationFactory.createTaskDistributor();
    }

    public final void recreateShutdownExecutors() {
        // Executors supplied by the caller are never replaced. Default ones are cast to
        // ExecutorService, and a non-ExecutorService here would throw ClassCastException.
        if (!configuration.customExecutor && ((ExecutorService) taskExecutor).isShutdown()) {
            taskExecutor = DefaultConfigurationFactory.createExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }
        if (!configuration.customExecutorForCachedImages && ((ExecutorService) taskExecutorForCachedImages).isShutdown()) {
            taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }
    }

}
