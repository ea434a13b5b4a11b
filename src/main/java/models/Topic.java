/*
 * A course topic as read by readCourseTopicFile; only its name is exposed.
 */
package models;

public class Topic {
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
