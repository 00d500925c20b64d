/*
 * Builds a RunningAppProcessInfo for the current process only. It takes the name from
 * /proc/<pid>/cmdline, takes pid and uid from the OS, and marks the process as foreground.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessUtils {

    public static String readCmdline(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            // cmdline separates arguments with NUL bytes, so these become spaces and the trailing
            // one is trimmed. An empty file makes readLine return null, and the resulting
            // exception is caught, so the method returns null.
            return reader.readLine().replace('\0', ' ').trim();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ActivityManager.RunningAppProcessInfo createCurrentProcessInfo(Context baseContext) {
        int pid = android.os.Process.myPid();
        String processName = readCmdline(pid);

        // processName is null here if reading cmdline failed.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(processName, pid, new String[]{baseContext.getPackageName()});
        info.uid = android.os.Process.myUid();
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

        return info;
    }
}
