/*
 * Loads exam content bundled in the app's assets: course lists, years, topics and questions stored
 * as JSON under a base folder, plus images and per-course, per-year counts. Paths are built from
 * the current base folder, which defaults to the UTME folder and can be switched, so every later
 * read uses the new root. By default readFile passes the text through MCrypt2's decrypt before
 * Gson parses it into model lists. Any read error is logged and yields null instead of an
 * exception.
 */
package core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.ContentFile;
import models.Course;
import models.CourseYear;
import models.Question;
import models.Summary;
import models.Topic;

import org.json.JSONObject;

public class ContentFileReader {

    public static final String UTME_BASE_FOLDER = "content/utme/";
    public static final String LITERATURE_BASE_FOLDER = "content/utme_literature/";
    public static final String OTHER_CONTENTS_FOLDER = "content/others/";
    private static final String CONTENT_EXT = ".json";
    private Gson gson;
    private Context context;
    /**
     * Cached zcount text, read once on first use and kept for the life of the reader;
     * setAssetBaseFolder does not reset it.
     */
    private String zcountJSON;

    private String assetBaseFolder = UTME_BASE_FOLDER;

    @Inject
    public ContentFileReader(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public String getAssetBaseFolder() {
        return assetBaseFolder;
    }

    public void setAssetBaseFolder(String assetBaseFolder) {
        this.assetBaseFolder = assetBaseFolder;
    }

    public ArrayList<Course> readAllCoursesFile() {
        // With the default folder this reads content/utme/questions/all_courses.json.
        String file = readFile(getAssetBaseFolder() + "questions" + File.separator + "all_courses" + CONTENT_EXT);
        Type collectionType = new TypeToken<ArrayList<Course>>() {
        }.getType();

        return gson.fromJson(file, collectionType);
    }

    /**
     * Rereads and parses the whole file on every call and returns the first course whose id
     * matches, or null.
     */
    public Course getCourse(int courseId) {
        ArrayList<Course> courses = readAllCoursesFile();
        for (Course c : courses) {
            if (c.getId() == courseId) {
                return c;
            }
        }
        return null;
    }

    public String getZcountJSON() {
        if (zcountJSON == null) {

            // This file is read with encrypted=false, so it is parsed as plain JSON.
            zcountJSON = readFile(getAssetBaseFolder() + "questions" + File.separator + "zcount.json", false);
        }
        return zcountJSON;
    }

    public int getZcount(String courseName, String year) {
        try {
            // Expects an object keyed by course name, each holding ints keyed by year; for example
            // {"Biology":{"2010":50}} gives 50 for ("Biology", "2010"). A missing file, course or
            // year falls through to 40.
            return new JSONObject(getZcountJSON()).getJSONObject(courseName).getInt(year);
        } catch (Exception e) {
            Log.e("getZcount()", e.getMessage());
        }
        return 40;
    }

    public CourseYear getCourseYear(int course_id, int year_id) {
        // Null is returned when the years file could not be read or parsed, and also when no entry
        // has the given year id.
        ArrayList<CourseYear> courseYears = readCourseYearsFile(course_id);
        if (courseYears == null) {
            return null;
        }
        for (CourseYear yearObj : courseYears) {
            if (yearObj.getYear_id() == year_id) {
                return yearObj;
            }
        }
        return null;
    }

    public ArrayList<CourseYear> readCourseYearsFile(int courseId) {
        // For course 3 this is content/utme/questions/3/3.json.
        String file = readFile(getAssetBaseFolder() + "questions" + File.separator + courseId + File.separator + courseId + CONTENT_EXT);
        Type collectionType = new TypeToken<ArrayList<CourseYear>>() {
        }.getType();
        return gson.fromJson(file, collectionType);
    }

    public ArrayList<Topic> readCourseTopicFile(int courseId) {
        // Topics for course 3 are read from content/utme/questions/3/t.json.
        String file = readFile(getAssetBaseFolder() + "questions" + File.separator + courseId + File.separator + "t" + CONTENT_EXT);
        Type collectionType = new TypeToken<ArrayList<Topic>>() {
        }.getType();
        return gson.fromJson(file, collectionType);
    }

    public ArrayList<Question> readQuestionsFile(int courseId, int yearId) {
        // Course 3, year 5 reads content/utme/questions/3/3_5.json.
        String file = readFile(getAssetBaseFolder() + "questions" + File.separator + courseId + File.separator + courseId + "_" + yearId + CONTENT_EXT);

        Type collectionType = new TypeToken<ArrayList<Question>>() {
        }.getType();
        return gson.fromJson(file, collectionType);
    }

    /***********************************Generic Methods******************************************/


    public String readFile(String filename) {
        return readFile(filename, true);
    }

    /**
     * Returns null when K.readFile yields null or anything throws, so callers must handle null.
     * Encrypted text is returned only after MCrypt2 decrypts it.
     */
    public String readFile(String filename, boolean encrypted) {
        try {
            String file = K.readFile(context, filename);
            if (file == null) return null;
            if (encrypted) {
                return MCrypt2.getInstance().decrypt(file);
            }

            return file;
        } catch (Exception e) {
            Log.e("readFile", "Error: " + e.getMessage());
        }
        return null;

    }

    public Drawable readImage(String imagePath) {
        return readImage(imagePath, null);
    }

    public Drawable readImage(String imagePath, Drawable defaultImage) {
        // defaultImage, which may be null, is returned when the asset cannot be opened or decoded;
        // try-with-resources closes the stream.
        Drawable d = defaultImage;
        try (InputStream ims = context.getAssets().open(imagePath)) {
            d = Drawable.createFromStream(ims, null);
        } catch (Exception e) {

        }

        return d;
    }

    public String getCourseImagePath(String imageName, int courseId, int yearId) {
        // Example: image q1.png of course 3, year 5 resolves to content/utme/images/3/5/q1.png
        // under the default folder.
        return getAssetBaseFolder() + "images/" + courseId + "/" + yearId + "/" + imageName;
    }

    public List<ContentFile> getContentList(String path, boolean directories) {
        List<ContentFile> files = new ArrayList<>();

        try {
            String[] assets = context.getAssets().list(path);
            if (assets == null) {
                return files;
            }
            for (int i = 0; i < assets.length; i++) {
                String f = assets[i];
                // The img entry holds thumbnails for the other entries and is not listed itself.
                if ("img".equals(f)) {
                    continue;
                }
                File file = new File(path, f);

                ContentFile cFile = new ContentFile();
                cFile.setFilename(file.getAbsolutePath());
                cFile.setTitle(f);

                // Thumbnail names lower-case the title, replace spaces with underscores and drop
                // apostrophes, so "Things Fall Apart" maps to path/img/things_fall_apart.jpg.
                String imageName = cFile.getTitle().replaceAll(" ", "_").replaceAll("'", "").toLowerCase();

                cFile.setImageFilename(path + File.separator + "img" + File.separator + imageName + ".jpg");
                files.add(cFile);

            }
        } catch (Exception e) {
            // Listing errors are logged, and whatever was gathered so far is returned, which may
            // be an empty list.
            Log.e("Error", "getContent(): " + e.getMessage());
        }

        return files;
    }

    public ArrayList<Summary> getCourseSummary(int courseId){
        return null;
    }
}
