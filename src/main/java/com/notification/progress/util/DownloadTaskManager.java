/*
 * Maps each notification id to the AtomicBoolean that its download thread polls. stopDownload
 * removes the entry and sets it, while remove only drops it when the thread ends. Adding under an
 * id already in use replaces the earlier flag.
 */
package com.notification.progress.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The running downloads of NotificationDownloadService, by notification id, each with its stop flag.
 */
public class DownloadTaskManager {

	/**
	 * Concurrent, because each download thread removes its own entry while others are added or
	 * stopped from other threads.
	 */
	private static final Map<Integer, AtomicBoolean> stopFlags = new ConcurrentHashMap<>();

	public static AtomicBoolean add(int id) {
		AtomicBoolean stop = new AtomicBoolean();
		stopFlags.put(id, stop);
		return stop;
	}

	public static void remove(int id) {
		stopFlags.remove(id);
	}

	public static void stopDownload(int id) {
		// An id with no running download is ignored.
		AtomicBoolean stop = stopFlags.remove(id);
		if (stop != null) {
			stop.set(true);
		}
	}
}
