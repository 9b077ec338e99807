package hashing;

/**
 * Step of a field-by-field hash code: adds a field's hash to the running hash and multiplies.
 */
public final class IntHashing {

    private IntHashing() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
