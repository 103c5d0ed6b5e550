package calsatec;

public final class StringUtil {
    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    // Names the rejected response, then what it must not carry.
    public static String format(String name, String message) {
        return name + message;
    }
}
