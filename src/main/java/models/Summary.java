/*
 * An empty type: it holds no fields and defines no methods.
 */
package models;

public class Summary {
}
