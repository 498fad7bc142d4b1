/*
 * A mutable holder for one value of a ValueBase subtype, null until it is assigned.
 */
package app.telemetry;

public final class ValueHolder<T extends ValueBase> {

    public T value;
}
