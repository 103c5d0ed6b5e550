package calsatec;

/**
 * Guard for TokenCodec.matches: returns the state that lets that call run.
 */
public final class FeatureFlags {
    public static int getFlag() {
        return 0;
    }
}
