/*
 * A listed content entry filled through setters. Only the title and the image path can be read
 * back, and the tests show the image path is a full asset path.
 */
package models;

public class ContentFile {
    private String filename;
    private String title;
    private String imageFilename;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }
}
