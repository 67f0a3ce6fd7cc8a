/*
 * Holds the settings an image loader reads: size limits, thread pool, memory and disk caches,
 * decoder, default display options and downloaders. The nested Builder collects optional values,
 * and build() fills each unset one with a default before handing itself to the private
 * constructor. That constructor copies the values and wraps the downloader twice, once so HTTP and
 * HTTPS URIs are refused and once so their streams are wrapped. It also writes the static
 * Logger.loggable flag from the builder, so the last configuration built decides whether logging
 * is on.
 */
package com;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public final class ImageLoaderConfiguration {

    public final Resources resources;

    /**
     * Copied unchanged from the builder, where both limits default to 0.
     */
    public final int maxImageWidth;
    public final int maxImageHeight;

    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;

    public final MemoryCache memoryCache;
    public final DiskCache diskCache;
    public final DisplayImageOptions displayOptions;
    public final ImageDecoder imageDecoder;

    public final Executor taskExecutor;
    public final Executor taskExecutorForCachedImages;

    /**
     * True when the caller supplied taskExecutor instead of letting build() create one.
     */
    public final boolean customExecutor;
    public final boolean customExecutorForCachedImages;

    /**
     * Copied from the builder; the disk cache made in build() is sized from diskCacheSizeBytes and
     * diskCacheFileCount instead.
     */
    public final int diskCacheSize;
    public final int diskCacheSize2;
    /**
     * Taken from the builder's diskCacheFileNameGenerator, not from diskCacheNameGenerator, which
     * names the disk cache files.
     */
    public final BitmapProcessor fileNameGenerator;

    public final ImageDownloader downloader;

    /**
     * Wraps downloader so HTTP and HTTPS streams come back as FlushedInputStream, while streams of
     * other schemes pass through as they are.
     */
    public final ImageDownloader localDownloader;

    /**
     * Wraps downloader so HTTP and HTTPS URIs throw IllegalStateException instead of being
     * fetched.
     */
    public final ImageDownloader networkDownloader;

    /**
     * {@link ImageLoaderConfiguration} builder
     */
    public static class Builder {

        /**
         * Used when tasksProcessingType is left unchanged, so the created executors take tasks in
         * first-in, first-out order.
         */
        public static final QueueProcessingType DEFAULT_TASKS_PROCESSING_TYPE = QueueProcessingType.FIFO;

        public Context context;
        public int maxImageWidth = 0;
        public int maxImageHeight = 0;
        /**
         * Pool size and priority feed both executors that build() creates when none are supplied.
         */
        public int threadPoolSize = 3;
        public int threadPriority = 3;
        /**
         * 0 makes build() derive the size from the device memory class.
         */
        public int memoryCacheSize = 0;
        public int diskCacheSize = 0;
        public int diskCacheSize2 = 0;
        /**
         * If this or diskCacheSizeBytes is above 0, build() tries a limited LruDiskCache; with
         * both at 0 the cache is unlimited.
         */
        public int diskCacheFileCount = 0;
        public MemoryCache memoryCache = null;
        public DiskCache diskCache = null;
        public FileNameGenerator diskCacheNameGenerator = null;
        /**
         * When true, build() wraps the memory cache in a FuzzyKeyMemoryCache, including a cache
         * the caller supplied.
         */
        public boolean useLimitedMemoryCache = false;
        public QueueProcessingType tasksProcessingType = DEFAULT_TASKS_PROCESSING_TYPE;
        public ImageDownloader downloader = null;
        public DisplayImageOptions displayOptions = null;
        public ImageDecoder imageDecoder;
        public long diskCacheSizeBytes = 0;
        public BitmapProcessor diskCacheFileNameGenerator = null;
        /**
         * Passed to the default decoder, and copied into the static Logger.loggable by the
         * constructor.
         */
        public boolean writeLogs = false;

        public Executor taskExecutor = null;
        public boolean customExecutor = false;


        public Executor taskExecutorForCachedImages = null;
        public boolean customExecutorForCachedImages = false;


        public Builder(Context context) {
            // Keeps the application context instead of the given one, so the configuration does
            // not hold on to an activity or other short-lived context.
            this.context = context.getApplicationContext();

        }

        /**
         * Fills each unset field with a default by writing it into this builder, so a second
         * build() reuses the objects the first one made and then flags its executors as custom.
         */
        public ImageLoaderConfiguration build() {
            if (taskExecutor == null) {
                taskExecutor = DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
            } else {
                customExecutor = true;
            }
            if (taskExecutorForCachedImages == null) {
                // Created separately from taskExecutor with the same pool size, priority and queue
                // order, so the two executors do not share threads.
                taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
            } else {
                customExecutorForCachedImages = true;
            }
            if (diskCache == null) {
                if (diskCacheNameGenerator == null) {
                    diskCacheNameGenerator = new HashCodeFileNameGenerator();
                }
                File reserveCacheDir = StorageUtils.getCacheDirectory(context, false);
                File individualReserveDir = new File(reserveCacheDir, "uil-images");
                // The uil-images subfolder is used when it exists or mkdir succeeds; otherwise
                // files go straight into the base cache directory.
                if (individualReserveDir.exists() || individualReserveDir.mkdir()) {
                    reserveCacheDir = individualReserveDir;
                }
                DiskCache createdDiskCache = null;
                // A size or file count limit selects the limited cache; it falls back to the unlimited one on failure
                if (diskCacheSizeBytes > 0 || diskCacheFileCount > 0) {
                    File cacheDir = StorageUtils.getCacheDirectory(context, true);
                    File individualCacheDir = new File(cacheDir, "uil-images");
                    if (individualCacheDir.exists() || individualCacheDir.mkdir()) {
                        cacheDir = individualCacheDir;
                    }
                    try {
                        // LruDiskCache can throw IOException; it is logged and createdDiskCache
                        // stays null, so the unlimited cache below is used instead.
                        createdDiskCache = new LruDiskCache(cacheDir, reserveCacheDir, diskCacheNameGenerator,
                                diskCacheSizeBytes, diskCacheFileCount);
                    } catch (IOException e) {
                        Logger.logThrowable(e);
                    }
                }
                if (createdDiskCache == null) {
                    // This cache writes to the base cache directory itself, without the uil-images
                    // subfolder chosen for the limited cache.
                    createdDiskCache = new UnlimitedDiskCache(StorageUtils.getCacheDirectory(context, true),
                            reserveCacheDir, diskCacheNameGenerator);
                }
                diskCache = createdDiskCache;
            }
            if (memoryCache == null) {
                int cacheSize = memoryCacheSize;
                // The default is one eighth of the per-app memory class in bytes: a class of 64
                // gives 64 * 1048576 / 8 = 8388608 bytes, which is 8 MB.
                if (cacheSize == 0) {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = activityManager.getMemoryClass();
                    // Apps with the large-heap flag size the cache from the larger memory class.
                    if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    }
                    cacheSize = memoryClass * 1048576 / 8;
                }
                memoryCache = new LruMemoryCache(cacheSize);
            }
            if (useLimitedMemoryCache) {
                // Runs after the default is chosen, so a caller-supplied cache is wrapped as well.
                memoryCache = new FuzzyKeyMemoryCache(memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
            }
            if (downloader == null) {
                downloader = new BaseImageDownloader(context);
            }
            if (imageDecoder == null) {
                imageDecoder = new BaseImageDecoder(writeLogs);
            }
            if (displayOptions == null) {
                displayOptions = new DisplayImageOptions.Builder().build();
            }


            // The constructor reads the builder fields directly, so every default above must be
            // set before this call.
            return new ImageLoaderConfiguration(this);
        }


    }

    private ImageLoaderConfiguration(final Builder builder) {
        // Resources come from the stored application context.
        resources = builder.context.getResources();
        maxImageWidth = builder.maxImageWidth;
        maxImageHeight = builder.maxImageHeight;
        diskCacheSize = builder.diskCacheSize;
        diskCacheSize2 = builder.diskCacheSize2;
        fileNameGenerator = builder.diskCacheFileNameGenerator;

        taskExecutor = builder.taskExecutor;
        taskExecutorForCachedImages = builder.taskExecutorForCachedImages;

        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        diskCache = builder.diskCache;
        memoryCache = builder.memoryCache;
        displayOptions = builder.displayOptions;

        downloader = builder.downloader;

        imageDecoder = builder.imageDecoder;

        customExecutor = builder.customExecutor;
        customExecutorForCachedImages = builder.customExecutorForCachedImages;


        // Both wrappers share the same underlying downloader instance.
        localDownloader = new FlushedStreamDownloader(downloader);
        networkDownloader = new NetworkDeniedDownloader(downloader);
        // Logger.loggable is static, so each configuration built overwrites the value set by an
        // earlier one.
        Logger.loggable = builder.writeLogs;
    }

    /**
     * Delegates every URI that is not HTTP or HTTPS to the wrapped downloader unchanged.
     */
    public static class NetworkDeniedDownloader implements ImageDownloader {

        public final ImageDownloader downloader;

        public NetworkDeniedDownloader(ImageDownloader downloader) {
            this.downloader = downloader;
        }

        @Override
        public InputStream getStream(String imageUri, Object extra) throws IOException {
            ImageDownloader.Scheme scheme = ImageDownloader.Scheme.ofUri(imageUri);
            // Network schemes are refused
            if (scheme == ImageDownloader.Scheme.HTTP || scheme == ImageDownloader.Scheme.HTTPS) {
                // IllegalStateException is unchecked, so it reaches callers outside the
                // IOException that getStream declares.
                throw new IllegalStateException();
            }
            return downloader.getStream(imageUri, extra);
        }
    }

    /**
     * Only HTTP and HTTPS streams are wrapped; streams of other schemes come back exactly as the
     * wrapped downloader returns them.
     */
    public static class FlushedStreamDownloader implements ImageDownloader {

        public final ImageDownloader downloader;

        public FlushedStreamDownloader(ImageDownloader downloader) {
            this.downloader = downloader;
        }

        @Override
        public InputStream getStream(String imageUri, Object extra) throws IOException {
            // The stream is opened before the scheme is checked, so any failure of the wrapped
            // downloader surfaces for every scheme.
            InputStream stream = downloader.getStream(imageUri, extra);
            ImageDownloader.Scheme scheme = ImageDownloader.Scheme.ofUri(imageUri);
            // Streams of the network schemes get wrapped
            if (scheme != ImageDownloader.Scheme.HTTP && scheme != ImageDownloader.Scheme.HTTPS) {
                return stream;
            }
            return new FlushedInputStream(stream);
        }
    }
}
