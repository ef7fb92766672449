/*
 * Declares one operation: delete all stored rows and return their count.
 */
package app.dao;

@Deprecated
public interface DistractionDataCounter {
    int deleteAll();
}
