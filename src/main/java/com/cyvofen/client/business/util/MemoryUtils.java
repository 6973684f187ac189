/*
 * Reports this process's Java heap in whole megabytes from Runtime. Used memory is derived as
 * total minus free, and available memory as max minus used.
 */
package com.cyvofen.client.business.util;

public final class MemoryUtils {
    private static final long BYTES_PER_MB = 1024 * 1024;

    private MemoryUtils() {
    }

    /**
     * 获取应用进程能够使用的最大内存
     */
    static public int maxMemoryMb() {
        // Integer division truncates each figure separately, so derived values can be off by a
        // megabyte. For example, total 100.9 MB and free 20.5 MB give used 80, not 80.4.
        return (int) (Runtime.getRuntime().maxMemory() / BYTES_PER_MB);
    }

    /**
     * 获取进程空闲内存
     */
    static public int freeMemoryMb() {
        return (int) (Runtime.getRuntime().freeMemory() / BYTES_PER_MB);
    }

    /**
     * 获取进程当前堆的总内存
     */
    static public int totalMemoryMb() {
        return (int) (Runtime.getRuntime().totalMemory() / BYTES_PER_MB);
    }

    /**
     * 获取进程使用的内存
     */
    static public int usedMemoryMb() {
        return totalMemoryMb() - freeMemoryMb();
    }

    /**
     * 获取进程可用内存
     */
    static public int availableMemoryMb() {
        return maxMemoryMb() - usedMemoryMb();
    }

    /**
     * 获取进程可用内存占最大内存的比例
     */
    static public float availableMemoryRatio() {
        // The cast before dividing keeps the fraction, so 192 of 256 MB gives 0.75.
        return (float) availableMemoryMb() / maxMemoryMb();
    }
}
