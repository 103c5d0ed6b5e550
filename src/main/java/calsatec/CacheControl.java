package calsatec;

import java.util.Locale;

/**
 * The Cache-Control directives of a response's headers.
 */
public final class CacheControl {
    public boolean noCache;
    public boolean noStore;
    public boolean isPrivate;
    public boolean isPublic;
    public boolean mustRevalidate;
    public int maxAgeSeconds = -1;

    public static CacheControl parse(Headers headers) {
        CacheControl result = new CacheControl();
        for (String value : headers.values("Cache-Control")) {
            for (String part : value.split(",")) {
                String[] directive = part.trim().split("=", 2);
                String name = directive[0].trim().toLowerCase(Locale.ROOT);
                if (name.equals("no-cache")) {
                    result.noCache = true;
                } else if (name.equals("no-store")) {
                    result.noStore = true;
                } else if (name.equals("private")) {
                    result.isPrivate = true;
                } else if (name.equals("public")) {
                    result.isPublic = true;
                } else if (name.equals("must-revalidate")) {
                    result.mustRevalidate = true;
                } else if (name.equals("max-age") && directive.length == 2) {
                    try {
                        result.maxAgeSeconds = Integer.parseInt(directive[1].trim().replace("\"", ""));
                    } catch (NumberFormatException e) {
                        result.maxAgeSeconds = -1;
                    }
                }
            }
        }
        return result;
    }
}
