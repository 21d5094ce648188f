/*
 * Appends text lines to log files on external storage from one low-priority background thread.
 * enqueue adds a line to a shared list and wakes the thread; the thread takes lines in order and
 * writes each to a file chosen by the current date and five-minute slot. getInstance builds and
 * starts the single writer on first call, and shutdown ends the loop.
 */
package com.ch.base.utils.log;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

public class LogWriter extends Thread {

    private volatile boolean stopped = false;
    private LinkedList<String> queue = null;

    /**
     * Monitor the writer waits on when the list is empty; enqueue and shutdown notify it.
     */
    private Object lock = null;

    private LogWriter() {
        super("LogSDTool");
        lock = new Object();
        queue = new LinkedList<String>();
        setPriority(MIN_PRIORITY);
        start();
    }

    private static LogWriter instance = null;

    public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/110_sddj/";
    public static final String logDir = rootDir + "log/";

    public synchronized static LogWriter getInstance() {
        if (instance == null) {
            instance = new LogWriter();
        }
        return instance;
    }

    public void enqueue(String text) {
        synchronized (queue) {
            // The line is in the list before the writer is woken, so its recheck under the wait
            // lock sees it.
            queue.addLast(text);
            try {
                synchronized (lock) {
                    lock.notify();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String dequeue() {
        String text = null;
        synchronized (queue) {
            if (!queue.isEmpty()) {
                text = queue.removeFirst();
            }
        }
        return text;
    }

    public void shutdown() {
        try {
            synchronized (lock) {
                // Lines still in the list when the loop stops are not written.
                stopped = true;
                lock.notify();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        super.run();
        String text = null;
        // Exits only after shutdown; an empty list leads to a wait, not a busy spin.
        while (!stopped) {
            text = dequeue();
            if (text == null) {
                try {
                    synchronized (lock) {
                        // Checked again under the lock, so a line or a shutdown that came since
                        // is not missed.
                        if (!stopped && queue.isEmpty()) {
                            lock.wait();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }
            writeToFile(text);
        }
    }

    private String currentLogFile() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(Calendar.getInstance().getTime());
        File file = new File(logDir + date);

        if (!file.exists()) {
            File rootDirFile = new File(rootDir);
            // mkdir makes one level at a time, so the root, log and date folders are made in that
            // order.
            if (!rootDirFile.exists())
                rootDirFile.mkdir();

            File logDirFile = new File(logDir);
            if (!logDirFile.exists())
                logDirFile.mkdir();

            file.mkdir();
        }

        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // Rounds down to a multiple of five: minute 37 gives 35, so at 14:37 lines go to
        // 14-35_log.txt inside that day's folder; values are not zero-padded, e.g. 9-5_log.txt.
        int lastFiveMinute = minute / 5 * 5;

        String logFileName = logDir + date + "/" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                + "-" + lastFiveMinute + "_log.txt";

        return logFileName;
    }

    private void writeToFile(String text) {
        if (text != null) {
            FileWriter writer = null;
            try {
                // Opened in append mode for each line and closed again, so lines in the same slot
                // add to one file.
                writer = new FileWriter(currentLogFile(), true);
                writer.write(text + "\r\n");
                writer.flush();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
