package calsatec;

/**
 * Guard for AndroidCompat.localeOf: returns the state that lets that call run.
 */
public final class ConfigHelper {
    public static int checkState() {
        return 1;
    }
}
