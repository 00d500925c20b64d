package n9;

/**
 * Single shared instance, compared by identity since equals is not overridden.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
