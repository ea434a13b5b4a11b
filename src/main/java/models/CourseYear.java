/*
 * year_id picks the questions file, and year is both the label shown and the getZcount key.
 */
package models;

public class CourseYear {
    private int year_id;
    private String year;

    public int getYear_id() {
        return year_id;
    }

    public String getYear() {
        return year;
    }
}
