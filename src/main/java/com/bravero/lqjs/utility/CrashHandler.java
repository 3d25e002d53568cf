/*
 * Replaces the process-wide uncaught-exception handler. On a crash it writes the full stack trace
 * to a timestamped file under external storage, waits three seconds and kills the process. init
 * must run once, early, so that the handler it displaces is kept for delegation. The single
 * instance is created eagerly.
 */
package com.bravero.lqjs.utility;

import android.os.Environment;
import android.util.Log;

import com.bravero.ymsdk.utility.YmLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管
 */
public class CrashHandler implements UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    //系统默认的UncaughtException处理类
    private UncaughtExceptionHandler defaultHandler;
    //CrashHandler实例
    private static CrashHandler instance = new CrashHandler();

    // 用于格式化日期,作为日志文件名的一部分
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
            Locale.getDefault());

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        // Always the same instance, created when the class loads, so init can be called on it from
        // anywhere.
        return instance;
    }

    /**
     * 初始化
     */
    public void init() {
        // The previous handler is saved before the swap so that it can still receive exceptions
        // this class declines.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException only declines a null throwable. So the saved handler runs only in that
        // case, and any real crash goes on to logging, a three-second pause and a forced process
        // kill.
        if (!handleException(ex) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                ex.printStackTrace();
                // The pause gives printing and logging a moment before the process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            	Log.e("CrashHandler", "error : ", e);
                e.printStackTrace();
            }
            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            // Runs after killProcess as a second way to end the process.
            System.exit(1);
        }
    }

    /**
     * 自定义错误处理,保存错误信息到文件.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        // A null throwable is declined so that uncaughtException hands it to the previous handler.
        if (ex == null) {
            return false;
        }

        // 保存日志文件
        saveCrashLog(ex);
        return true;
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称
     */
    private String saveCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        String fileName = null;
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // The name joins the formatted local time and the raw millisecond clock, for example
            // "crash-" + yyyy-MM-dd-HH-mm-ss + "-" + millis + ".log", so two crashes within one
            // second still get different files.
            fileName = "crash-" + time + "-" + timestamp
                    + ".log";
            // When external storage is not mounted, nothing is written, but the generated name is
            // still returned.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File dir = new File(Environment.getExternalStorageDirectory(), "liequCrash");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(new File(dir, fileName));
                fos.write(sb.toString().getBytes());
                fos.close();
            }
        } catch (Exception e) {
        	YmLog.e(TAG, "an error occured while writing file...", e);
            // On any write failure the error is logged and null is returned instead of a name.
            fileName = null;
        }
        return fileName;
    }

}
