/*
 * A read-only course whose id keys the year and question files read for it.
 */
package models;

public class Course {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
