package calsatec;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    private final List<String> namesAndValues;

    public Headers(HeadersBuilder builder) {
        this.namesAndValues = new ArrayList<>(builder.namesAndValues);
    }

    /** Every value given under the name, case-insensitively, in the order added. */
    public List<String> values(String name) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (namesAndValues.get(i).equalsIgnoreCase(name)) {
                result.add(namesAndValues.get(i + 1));
            }
        }
        return result;
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }
}
