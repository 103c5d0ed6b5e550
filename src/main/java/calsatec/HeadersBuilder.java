package calsatec;

import java.util.ArrayList;
import java.util.List;

public final class HeadersBuilder {
    final List<String> namesAndValues = new ArrayList<>();

    public HeadersBuilder add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }
}
