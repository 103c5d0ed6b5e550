package calsatec;

/**
 * Guard for AndroidCompat.resourcesOf: returns the state that lets that call run.
 */
public final class ExceptionHelper {
    public static int checkState() {
        return -1;
    }
}
