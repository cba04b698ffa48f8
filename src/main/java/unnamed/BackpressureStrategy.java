/*
 * Five named constants with no fields or behavior of their own.
 */
package unnamed;

public enum BackpressureStrategy {
        MISSING,
           ERROR,
         BUFFER,
          DROP,
        LATEST
          }
