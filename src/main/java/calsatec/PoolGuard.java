package calsatec;

/**
 * Guard for ClassLoaderHelper.notifyCallback: returns the state that lets that call run.
 */
public final class PoolGuard {
    public static int getState() {
        return 1;
    }
}
