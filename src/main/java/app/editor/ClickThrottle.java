/*
 * Debounces taps app-wide: one static timestamp, shared by every caller, records the last accepted
 * tap.
 */
package app.editor;

/**
 * 防止连续点击
 */
public class ClickThrottle {
    public static long lastClickTime;
    /**
     * 与上次记录的点击间隔小于diff毫秒时视为连续点击
     */
    public static boolean checkRapidClick(int diff) {
        boolean rapid = false;
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (Math.abs(elapsedTime) < diff) {
            rapid = true;
        } else {
            // Only accepted taps move the timestamp. With 500 ms, taps at 1000, 1300 and 1600 are
            // accepted, rejected and accepted.
            lastClickTime = currentClickTime;
        }
        return rapid;
    }

    public static boolean isRapidClick() {
        return checkRapidClick(500);
    }
}
