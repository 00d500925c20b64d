package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class HeaderParserRegistry {

    public final List<c1.f_2> parsers = new ArrayList();

    public synchronized void add(@NonNull c1.f_2 parser) {
        this.parsers.add(parser);
    }

    @NonNull
    public synchronized List<c1.f_2> getParsers() {
        // Returns the live list, so later add calls show up in it.
        return this.parsers;
    }
}
