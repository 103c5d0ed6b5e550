package calsatec;

/**
 * Guard for CryptoUtils.doFinal: returns the state that lets that call run.
 */
public final class GateHelper {
    public static int checkState() {
        return 0;
    }
}
