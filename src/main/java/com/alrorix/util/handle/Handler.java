package com.alrorix.util.handle;

/**
 * Handles the parameters it is given and returns a result.
 */
public interface Handler<P, R> {
    R handle(P... parameters);
}
