/*
 * Question text plus an image name that getCourseImagePath turns into an asset path.
 */
package models;

public class Question {
    private int id;
    private String question;
    private String image;

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }
}
