package calsatec;

/**
 * Guard for AndroidCompat.applyNoDelay: returns the state that lets that call run.
 */
public final class XorStringCodec {
    public static int checkState() {
        return 0;
    }
}
