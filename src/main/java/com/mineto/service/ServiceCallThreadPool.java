package com.mineto.service;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pool manager of Service call.
 *
 */
public class ServiceCallThreadPool {
	static final int CORE_POOL_SIZE = 2;
	static final int MAXIMUM_POOL_SIZE = 8;
	static final long KEEP_ALIVE_TIME = 60; // 60 seconds
	static final int WORK_QUEUE_SIZE = 20;
	// Thread pool executor
	private static ThreadPoolExecutor _threadPoolExecutor;

	private ServiceCallThreadPool() {
	}

	/**
	 * Executes the given command at some time in the future. The command
	 * <code>threadPoolExecutor</code> may execute in a pooled thread or in the
	 * thread newly to create; when the pool and its queue are full, it runs in the calling thread.
	 * 
	 * @param command
	 *            the runnable task
	 * @throws NullPointerException
	 *             if command is <code>null</code>
	 */
	public static void execute(Runnable command) {
		getThreadPoolExecutor().execute(command);
	}

	private static synchronized ThreadPoolExecutor getThreadPoolExecutor() {
		if (_threadPoolExecutor == null) {
			ThreadFactory threadFactory = Executors.defaultThreadFactory();
			_threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
					KEEP_ALIVE_TIME, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(
							WORK_QUEUE_SIZE), threadFactory, new ThreadPoolExecutor.CallerRunsPolicy());
		}
		return _threadPoolExecutor;
	}
}
