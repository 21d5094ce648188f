/*
 * Runs shell commands as superuser on a dedicated background thread and reports their output
 * through a callback. It also stores two preference flags about whether root is needed. execute
 * wraps one or more commands in a Message for CommandHandler. For each message, CommandHandler
 * starts one su root process, writes every command and then exit, reads stdout on a helper thread
 * and stderr in place, and delivers onSuccess or onError. Messages run one at a time in arrival
 * order. isRooted is a separate static probe that blocks its caller.
 */
package com.bramefen.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ch.base.BaseApplication;
import com.ch.base.utils.PrefsUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class RootUtils{
    /**
     * Owns the looper that CommandHandler runs on. It is created and started once per instance.
     */
    private HandlerThread thread;
    private CommandHandler handler;
    public final static int MSG_EXECUTE =1001;
    /**
     * Each execute call replaces this, including with null through the overloads without a
     * listener. A batch already queued reports to whichever listener was set last when it
     * finishes.
     */
    private ResultCallback listener;
    /**
     * The instance from getInstance passes null here, so its callbacks run directly on the
     * su-Thread worker, not on the caller's thread.
     */
    private Handler callbackHandler;
    String tag="rootUtil";
    private static final String NO_ROOT_ACCOUNT_KEY="key_is_no_root_account";
    private static final String NOT_NEED_ROOT_KEY="key_not_need_root";

    /**
     * Loaded from preferences by loadSettings. isNotNeedRoot reads it.
     */
    private boolean notNeedRoot=false;//不需要获取root权限

    private static RootUtils instance;

    private RootUtils(){
        this(null,null);
    }

    private RootUtils(ResultCallback listener){
        this(null,listener);
    }

    /**
     * The thread must be started before getLooper, which waits until the looper exists.
     * loadSettings reads preferences, so BaseApplication must already have an application.
     */
    private RootUtils(Handler callbackHandler, ResultCallback listener){
        this.callbackHandler = callbackHandler;
        this.listener = listener;
        thread = new HandlerThread("su-Thread");
        thread.start();
        handler = new CommandHandler(thread.getLooper());
        loadSettings();
    }

    /**
     * The first call starts the worker thread and reads the stored flags.
     */
    public static RootUtils getInstance(){
        if(instance==null){
            instance=new RootUtils();
        }
        return instance;
    }


    public void execute(String command){
        execute(command,null);
    }

    /**
     * A null command queues nothing but still replaces the listener.
     */
    public void execute(String command, ResultCallback listener){
        this.listener = listener;
        if(command!=null) {
            List<String> commands = new ArrayList<>();
            commands.add(command);
            Message msg = Message.obtain();
            msg.what=MSG_EXECUTE;
            msg.obj=commands;
            handler.sendMessage(msg);
        }
    }

    public void execute(List<String> commands){
        execute(commands,null);
    }

    public void execute(List<String> commands, ResultCallback listener){
        this.listener = listener;
        if(commands!=null) {
            List<String> suCommands = new ArrayList<>();
            // Copies the caller's list, so changes the caller makes after queuing do not alter the
            // batch.
            suCommands.addAll(commands);
            Message msg = Message.obtain();
            msg.what=MSG_EXECUTE;
            msg.obj=suCommands;
            handler.sendMessage(msg);
        }
    }

    /**
     * removeMessages drops batches not yet started. cancel makes the running batch stop reading
     * stderr and skip its callback. The cancelled flag is never cleared.
     */
    public void stop(){
        handler.removeMessages(MSG_EXECUTE);
        handler.cancel();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            thread.quitSafely();
        } else {
            thread.quit();
        }
    }

    /**
     * Debug messages are discarded; only logError writes anything.
     */
    private void logDebug(String s) {
    }

    private void logError(String s) {
        LogUtils.e("rootutils:"+s);
    }

    private class CommandHandler extends Handler {
        /**
         * Checked between stderr lines and before callbacks; once set it stays set.
         */
        private boolean cancelled;

        public CommandHandler(Looper looper){
            super(looper);
        }

        public void cancel(){
            this.cancelled = true;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EXECUTE: {
                    final List<String> commands = (List<String>) msg.obj;
                    final StringBuilder result = new StringBuilder();
                    Process process = null;
                    BufferedWriter writer = null;
                    BufferedReader error = null;
                    BufferedReader input = null;
                    try {
                        // Starts one su process per batch. If it cannot be started, exec throws
                        // and the catch below reports the fixed failure message.
                        process = Runtime.getRuntime().exec("su root");
                        writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
                        error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                        input = new BufferedReader(new InputStreamReader(process.getInputStream()));

                        logDebug("root命令start -----------------------------------------------------------------------");
                        for (final String command : commands) {
                            logDebug("root执行命令: " + command);
                            // Each command goes on its own line. The trailing exit ends the shell,
                            // so both readers reach end of stream.
                            writer.write(command + " \n");
                        }
                        writer.write("exit \n");
                        writer.flush();
                        // stdout is drained on its own thread while stderr is read here, so a
                        // large output cannot fill a pipe and keep the shell from exiting.
                        final StringBuilder output = new StringBuilder();
                        final BufferedReader outputReader = input;
                        Thread outputDrain = new Thread("su-output") {
                            @Override
                            public void run() {
                                try {
                                    String line;
                                    while ((line = outputReader.readLine()) != null) {
                                        output.append(line).append("\n");
                                    }
                                } catch (IOException e) {
                                    logError(e.toString());
                                }
                            }
                        };
                        outputDrain.start();

                        // Any stderr output marks the whole batch as failed, even if the commands
                        // exited with status 0, and stdout is then dropped. An empty list only
                        // sends exit and reports an empty success.
                        boolean isError = false;
                        String line;
                        // cancelled is only checked between lines, so a readLine already waiting
                        // keeps blocking until stderr yields a line or closes.
                        while (!cancelled && (line = error.readLine()) != null) {
                            result.append(line).append("\n");
                            isError = true;
                        }
                        // Waits for stdout to be fully drained and then for the process to exit.
                        // After a cancel, this still waits for stdout to close.
                        outputDrain.join();
                        process.waitFor();

                        logDebug("root是否错误: " + isError);

                        if (!isError) {
                            // On success the result is every stdout line followed by a newline.
                            // For example, output "a" and "b" gives "a\nb\n".
                            result.append(output);
                        }

                        // A cancelled batch gets no callback, whether it succeeded or failed.
                        if (!cancelled) {
                            if (!isError) {
                                if (callbackHandler != null) {
                                    callbackHandler.post(new SuccessResultTask(commands, result.toString()));
                                } else if (listener != null) {
                                    listener.onSuccess(commands, result.toString());
                                }
                            } else {
                                logError("root错误信息: " + result.toString());
                                if (callbackHandler != null) {
                                    callbackHandler.post(new ErrorResultTask(commands, result.toString()));
                                } else if (listener != null) {
                                    listener.onError(commands, result.toString());
                                }
                            }
                        }

                        logDebug("root命令end   -----------------------------------------------------------------------");
                        logDebug("");
                    } catch (Exception e) {
                        // Start failures, stream errors and interruption of join or waitFor all
                        // land here. They are reported with the same fixed message, not the
                        // exception text.
                        logError(e.toString());
                        if (!cancelled) {
                            if (callbackHandler != null) {
                                callbackHandler.post(new ErrorResultTask(commands, "没有root,获取root失败"));
                            } else if (listener != null) {
                                listener.onError(commands, "没有root,获取root失败");
                            }
                        }
                    } finally {
                        // Runs on every outcome, so the streams are closed and the process is
                        // destroyed even after an error.
                        closeQuietly(writer);
                        closeQuietly(error);
                        closeQuietly(input);
                        if (process != null){
                            process.destroy();
                        }
                    }
                    break;
                }
            }
        }

        private void closeQuietly(Closeable closeable){
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    logError(e.toString());
                }
            }
        }
    }

    /**
     * run reads the listener field when the task executes, not when it is posted, so a later
     * execute call can redirect it.
     */
    private class SuccessResultTask implements Runnable {
        private List<String> commands;
        private String output;
        public SuccessResultTask(List<String> commands, String output){
            this.commands = commands;
            this.output = output;
        }

        public void run() {
            if (listener != null) {
                listener.onSuccess(commands, output);
            }
        }
    }

    private class ErrorResultTask implements Runnable {

        private List<String> commands;
        private String output;

        public ErrorResultTask(List<String> commands, String output){
            this.commands = commands;
            this.output = output;
        }

        public void run() {
            if (listener != null) {
                listener.onError(commands, output);
            }
        }
    }

    /**
     * commands is the copied batch. output is the collected stdout on success, or the stderr text
     * or the fixed failure message on error.
     */
    public static interface ResultCallback{
        void onSuccess(List<String> commands, String output);
        void onError(List<String> commands, String output);
    }
    
    /**
     * Called from the constructor and again from setNoRootAccount, so the fallback is recomputed
     * when the account flag changes.
     */
    private void loadSettings(){
        // When nothing is stored, the default follows isNoRootSupported.
        notNeedRoot = PrefsUtil.get(BaseApplication.getApplication(),NOT_NEED_ROOT_KEY,isNoRootSupported());
    }

    /**
     * Always false when isNoRootSupported is false, whatever value is stored.
     */
    public boolean isNotNeedRoot() {
        // With the account flag false or an SDK below 24, a stored true is ignored.
        if(!isNoRootSupported()){
            return false;
        }
        return notNeedRoot;
    }

    /**
     * 是否不需要获取root
     */
    public void setNotNeedRoot(boolean notNeedRoot) {
        // Updates the cached field and the stored value together, so the two stay in step.
        this.notNeedRoot = notNeedRoot;
        PrefsUtil.put(BaseApplication.getApplication(),NOT_NEED_ROOT_KEY,notNeedRoot);
    }

    /**
     * Blocks the caller until su exits. Exit status 0 counts as rooted. Any exception, such as su
     * missing, gives false.
     */
    public static boolean isRooted() {
        Process process = null;
        boolean isGetRooted =false;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("exit\n");
            os.flush();
            int exitValue = process.waitFor();
            if (exitValue == 0) {
                isGetRooted=true;
            } else {
                isGetRooted=false;
            }
        } catch (Exception e) {
            LogUtils.e("isGetRoot 是否已获取root权限报错: " + e.getMessage());
            isGetRooted=false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isGetRooted;
    }

    /**
     * 是否为没有root的账号且系统版本不低于Android 7.0
     */
    public boolean isNoRootSupported(){
        // VERSION_CODES.N is API level 24.
        return isNoRootAccount() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N;
    }

    /**
     *是否是没有root的账号
     */
    public boolean isNoRootAccount(){
        return PrefsUtil.get(BaseApplication.getApplication(),NO_ROOT_ACCOUNT_KEY,false);
    }

    public void setNoRootAccount(boolean isNoRoot){
        PrefsUtil.put(BaseApplication.getApplication(),NO_ROOT_ACCOUNT_KEY,isNoRoot);
        // Reloading matters when nothing is stored under NOT_NEED_ROOT_KEY. In that case
        // notNeedRoot follows isNoRootSupported, which this flag just changed.
        loadSettings();
    }
}
