package calsatec;

/**
 * Guard for HashKeyCodec.errorMessage: returns the state that lets that call run.
 */
public final class RuntimeFlags {
    public static int getLevel() {
        return 1;
    }
}
