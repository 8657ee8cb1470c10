/*
 * One method that turns a value into another, untyped on both ends.
 */
package app.core;

/** Retrofit Converter. */
public interface ResponseConverter {
    Object convert(Object value);
}
